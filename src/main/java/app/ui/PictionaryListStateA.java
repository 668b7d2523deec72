/*
 * Holder of a list of PictionaryFullInfo entries, with no initial value.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.PictionaryFullInfo;

import java.util.List;

public final class PictionaryListStateA extends WritableValueHolder<List<? extends PictionaryFullInfo>> {
}
