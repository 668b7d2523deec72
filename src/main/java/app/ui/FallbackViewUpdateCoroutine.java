/*
 * One-shot coroutine body that updates a streak pet widget's host image view. It decides whether
 * the pet is visible, tells the host's callback to show or hide it, then loads one of four
 * fallback image URLs from the widget config into the host. It never suspends, and invoke runs a
 * fresh copy made by create from the captured widget, pet data and streak status.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.widget.StreakPetWidget$updateFallbackView$1", f = "StreakPetWidget.kt", l = {}, m = "invokeSuspend")
public final class FallbackViewUpdateCoroutine extends SuspendLambda
    implements Function2 {

    public final StreakPetWidget widget;

    public final StreakPetData petData;

    public final StreakStatus streakStatus;

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceUtils.beginSection("StreakPetWidget@92f0.updateFallbackView$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown here, and nothing below runs.
        ResultUtils.throwOnFailure(obj);
        StreakPetImageView streakPetImageView = this.widget.widgetHost;
        // With no host view there is nothing to update, so only Unit is returned.
        if (streakPetImageView != null) {
            // The pet is visible only when its status equals the active value and the streak is
            // ACTIVE or SECONDARY_ACTIVE. For example, an active pet with a SECONDARY_ACTIVE
            // streak is shown, while any pet with another streak status is hidden.
            boolean z = this.petData.status == StreakPetStatus.StreakPetStatus_Active.getValue() && ListUtils.listOf(new StreakStatus[]{StreakStatus.ACTIVE, StreakStatus.SECONDARY_ACTIVE})
                .contains(this.streakStatus);
            StreakPetWidgetCallback streakPetWidgetCallback = streakPetImageView.callback;
            if (streakPetWidgetCallback != null) {
                if (z) {
                    streakPetWidgetCallback.showPet();
                } else {
                    streakPetWidgetCallback.hidePet();
                }
            }
            // Group flag for the image choice. An ACTIVE group takes the group active URL and an
            // ACTIVE one-to-one chat takes the active URL. Any non-ACTIVE group takes the group
            // grey URL, and everything else takes the grey URL. For example, SECONDARY_ACTIVE in a
            // group gives the group grey URL even though the pet was shown above.
            boolean z2 = this.petData.conversationType == ConversationType.groupChatType;
            // pick the fallback image by streak state and chat kind
            String str = (
                this.streakStatus == StreakStatus.ACTIVE && z2) ? StreakPetSettingsHolder.getWidgetConfig().fallbackGroupActiveUrl
                : (
                    this.streakStatus == StreakStatus.ACTIVE && (!z2)) ? StreakPetSettingsHolder.getWidgetConfig().fallbackActiveUrl
                    : (
                        (this.streakStatus == StreakStatus.ACTIVE || (!z2)) ? StreakPetSettingsHolder.getWidgetConfig().fallbackGreyUrl : StreakPetSettingsHolder.getWidgetConfig().fallbackGroupGreyUrl);
            ImageRequest create = ImageRequestFactory.create(str);
            create.target = streakPetImageView;
            ViewUtils.loadImage(create);
        }
        Unit unit = Unit.INSTANCE;
        TraceUtils.endSection("StreakPetWidget@92f0.updateFallbackView$1");
        return unit;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Builds a new instance through create and runs it at once with Unit as the resumed value.
        return ((FallbackViewUpdateCoroutine)(Object)create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FallbackViewUpdateCoroutine(final StreakPetWidget streakPetWidget, final StreakStatus streakStatus, final StreakPetData streakPetData, final Continuation<? super FallbackViewUpdateCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.widget = streakPetWidget;
        this.streakStatus = streakStatus;
        this.petData = streakPetData;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new FallbackViewUpdateCoroutine(this
        .widget, this.streakStatus, this.petData, (Continuation<? super FallbackViewUpdateCoroutine>)continuation);
    }
}
