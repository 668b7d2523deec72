/*
 * Holder of a kotlin Pair joining a list of BlockWord entries with the BlockWordGetExtra that
 * accompanies them; it has no initial value.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord;
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWordGetExtra;

import java.util.List;

import kotlin.Pair;

public final class BlockWordListState extends WritableValueHolder<Pair<? extends List<BlockWord>, ? extends BlockWordGetExtra>> {
}
