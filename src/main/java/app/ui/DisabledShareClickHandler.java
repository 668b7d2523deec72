/*
 * Function reference bound to a LiveHighLightPageFragment that handles a click on a disabled share
 * control at a position. It shows a toast when the current target item is a highlight clip, then
 * selects the clicked position.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisabledShareClickHandler extends FunctionReferenceImpl implements Function1 {
    public DisabledShareClickHandler(Object paramObject) {
        super(1, paramObject, LiveHighLightPageFragment.class, "onClickDisabledShare", "onClickDisabledShare(I)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        int position = ((Number) p1).intValue();
        LiveHighLightPageFragment fragment = (LiveHighLightPageFragment) receiver;
        // The toast check uses the target as it stands before selectItem(position) is called
        // below, and a missing target shows no toast.
        HighlightVideoItem targetItem = ((LiveHighlightState) fragment.getHighlightViewModel().getState()).targetVideoItem.get();
        if (targetItem != null && targetItem.type == ReplayTabType.HIGHLIGHT.getValue()) {
            ToastUtils.show(R.string.x68);
        }
        fragment.selectItem(position);
        return Unit.INSTANCE;
    }

}
