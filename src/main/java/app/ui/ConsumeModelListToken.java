/*
 * Empty TypeTokenBase subclass fixing the type argument List<? extends TakoConsumeModel>.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.detail.communicate.TakoConsumeModel;

import java.util.List;

public final class ConsumeModelListToken extends TypeTokenBase<List<? extends TakoConsumeModel>> {
}
