/*
 * Two-argument callback that reacts to a one-shot event by refreshing the header of the poll
 * detail dialog. It finds the fragment that hosts the given assem host. It acts only when that
 * fragment is the detail dialog and the assem's poll arguments carry a toolbar style config. A
 * null event, any other fragment, or missing arguments or config leave the dialog untouched, and
 * the callback always returns Unit.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollDetailAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.fragment.EmotePollDetailDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailResultHandler extends LambdaBase implements Function2 {
    public final EmotePollDetailAssem assem;

    public DetailResultHandler(EmotePollDetailAssem emotePollDetailAssem) {
        super(2);
        this.assem = emotePollDetailAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AssemHost assemHost = (AssemHost) obj;
        OneShot oneShot = (OneShot) obj2;
        if (oneShot != null) {
            Object obj3 = oneShot.value;
            ((Boolean) obj3).booleanValue();
            EmotePollDetailAssem emotePollDetailAssem = this.assem;
            Fragment findFragment = FragmentUtils2.findFragment(assemHost);
            if (findFragment != null && (findFragment instanceof EmotePollDetailDialog)) {
                EmotePollDetailDialog emotePollDetailDialog = (EmotePollDetailDialog) findFragment;
                PollDetailState args = emotePollDetailAssem.getPollArgs();
                if (args != null) {
                    EmotePollDetailStyleConfig style = args.toolbarInfo;
                    if (style != null) {
                        // A non-blank title is written into the root sheet config before
                        // updateHeader receives that config. A null or blank title passes null to
                        // updateHeader instead.
                        if (LiveUtilsKt.hasText(style.title)) {
                            ((SheetConfig4) emotePollDetailDialog.rootLazy.getValue()).setTitle(style.title);
                            emotePollDetailDialog.updateHeader((SheetConfig4) emotePollDetailDialog.rootLazy.getValue());
                        } else {
                            emotePollDetailDialog.updateHeader(null);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
