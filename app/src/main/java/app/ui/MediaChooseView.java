/*
 * Picker view contract marked @StrategyMarker: setEnterFrom takes an entry-source string, and show
 * presents one MediaModel with selection, timing and flag arguments, answering through confirm and
 * cancel callbacks that receive a PairHolder.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@StrategyMarker
public interface MediaChooseView {
   void setEnterFrom(String enterFrom);

   void show(MediaModel media, boolean selected, long startTime, long duration, boolean enableEdit, boolean enableSelect, boolean fromCamera, Function1<? super PairHolder, Unit> onConfirm, Function1<? super PairHolder, Unit> onCancel);
}
