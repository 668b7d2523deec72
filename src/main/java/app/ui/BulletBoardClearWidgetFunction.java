/*
 * A zero-argument function bound to a BulletBoardGuideWidget under the name clearWidget. invoke
 * does the clearing itself: it drops the current widget, sets the status to dismissed, and turns
 * off the notice loading flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter$INoticeWidgetAbility;
import com.ss.android.ugc.aweme.notification.view.guidepush.BulletBoardGuideWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletBoardClearWidgetFunction extends FunctionReferenceBase implements Function0 {
    public BulletBoardClearWidgetFunction(Object delegate) {
        super(0, delegate, BulletBoardGuideWidget.class, "clearWidget", "clearWidget()V", 0);
    }

    @Override
    public final Object invoke() {
        BulletBoardGuideWidget bulletBoardGuideWidget = (BulletBoardGuideWidget)this.receiver;
        bulletBoardGuideWidget.currentWidget = null;
        bulletBoardGuideWidget.updateStatus(DismissedWidgetStatus.INSTANCE);
        // The notice ability is looked up in the widget's scope on each call. If no ability is
        // registered, the loading flag is left as it is and invoke still returns Unit.
        InboxAbilityCenter$INoticeWidgetAbility ability = AbilityRegistry.getAbility(
                AbilityRegistry.getScope(bulletBoardGuideWidget),
                InboxAbilityCenter$INoticeWidgetAbility.class,
                null);
        if (ability != null) {
            ability.setNoticeLoading(false);
        }
        return Unit.INSTANCE;
    }
}
