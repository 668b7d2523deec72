/*
 * Kotlin two-argument callback that fills the poll info header when a one-shot event arrives. It
 * receives the UI assem and the event, and a null event does nothing. Otherwise it shows the
 * container and rereads the assem's detail state for each step to set the owner avatar and name,
 * time text and vote count, then wires the close button. A missing owner or a missing view leaves
 * that view untouched.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollInfoAssem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PollDetailBinder extends LambdaBase implements Function2 {
    public final EmotePollInfoAssem this_pollDetailBinder;

    public PollDetailBinder(EmotePollInfoAssem emotePollInfoAssem) {
        super(2);
        this.this_pollDetailBinder = emotePollInfoAssem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UIAssem uIAssem = (UIAssem) obj;
        OneShot oneShot = (OneShot) obj2;
        if (oneShot != null) {
            Boolean boolInvoke = ((Boolean) oneShot.value).booleanValue();
            EmotePollInfoAssem emotePollInfoAssem = this.this_pollDetailBinder;
            boolInvoke.booleanValue();
            LiveUtilsKt.setVisible(uIAssem.getContainerView());
            PollDetailState detailState = emotePollInfoAssem.getDetailState();
            if (detailState != null) {
                Room room = detailState.room;
                if (room != null) {
                    User owner = room.getOwner();
                    if (owner != null) {
                        AvatarImageView avatarView = emotePollInfoAssem.avatarView;
                        if (avatarView != null) {
                            // The avatar size is 28 dp converted to whole pixels.
                            AvatarImageBinder.loadAvatar(DimensionUtils.pxToPxInt(DpConverter.dpToPx(28)), owner, avatarView);
                        }
                        TextView textView = emotePollInfoAssem.ownerNameView;
                        if (textView != null) {
                            textView.setText(owner.getNickName());
                        }
                    }
                }
            }
            PollDetailState detailState2 = emotePollInfoAssem.getDetailState();
            String string = null;
            String timeText;
            Boolean hasTimeText;
            // Non-empty timeText is shown as is; a null state, null text or empty text gives
            // "00:00".
            if (detailState2 != null && (timeText = detailState2.timeText) != null) {
                hasTimeText = CharSequenceUtils.isNotEmpty(timeText);
            } else {
                hasTimeText = null;
            }
            if (LiveUtilsKt.isTrue(hasTimeText)) {
                PollDetailState detailState3 = emotePollInfoAssem.getDetailState();
                if (detailState3 != null) {
                    string = detailState3.timeText;
                }
            } else {
                string = "00:00";
            }
            TextView textView2 = emotePollInfoAssem.timeView;
            if (textView2 != null) {
                // A non-null toolbar title replaces the chosen time text in this view. For
                // example, timeText "01:20" with title "Poll" shows "Poll".
                PollDetailState detailState3 = emotePollInfoAssem.getDetailState();
                if (detailState3 != null) {
                    EmotePollDetailStyleConfig emotePollDetailStyleConfig = detailState3.toolbarInfo;
                    if (emotePollDetailStyleConfig != null) {
                        String str = emotePollDetailStyleConfig.titleText;
                        if (str != null) {
                            string = str;
                        }
                    }
                }
                textView2.setText(string);
            }
            PollDetailState detailState4 = emotePollInfoAssem.getDetailState();
            Long l;
            int iLongValue;
            // The vote count is narrowed from long to int for the plural lookup, and a null state
            // or null count gives 0. The same number picks the plural form and fills its format
            // argument.
            if (detailState4 != null && (l = detailState4.voteCount) != null) {
                iLongValue = (int) l.longValue();
            } else {
                iLongValue = 0;
            }
            TextView textView3 = emotePollInfoAssem.voteCountView;
            if (textView3 != null) {
                textView3.setText(DisplayUtils.getQuantityStringFormatted(R.plurals.tz, iLongValue, Integer.valueOf(iLongValue)));
            }
            LoadingIconButton loadingIconButton = emotePollInfoAssem.closeButton;
            if (loadingIconButton != null) {
                // A new end-poll click listener is attached each time this callback runs with a
                // non-null event.
                ViewUtils.setDebouncedClick(new EndPollClickListener(emotePollInfoAssem), loadingIconButton);
            }
        }
        // Returns Unit as Kotlin function types require.
        return Unit.INSTANCE;
    }
}
