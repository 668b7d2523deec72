/*
 * Base frame for a push notification slot view that binds a message and turns clicks into an
 * action. bindContent stores the message and its template, installs the view as its own click
 * listener (possibly wrapped) and calls resetContent. onClick maps the clicked view to an entrance
 * number and tracks the click. It then offers the click to the subclass handleClick, then to a
 * handler registered for the message type, and finally opens the template's global schema URL.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate;

import app.ui.click3.TrackingClickListener;

import clickwrapper.ClickListenerWrapper;

/*
 * Base view of the in-app push notification slots
 */
public abstract class BaseAlveVexView extends FrameLayout implements View.OnClickListener,
        SchemaOpener {
    public AlveVexMessage curMsg;
    public AlveVexUITemplate uiTemplate;
    public AlveVexPopupWindow2 popupWindow;

    public BaseAlveVexView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    @Override
    public final void openSchema(int entrance, AlveVexMessage message, String schemaUrl) {
        Context context = getContext();
        AlveVexPopupWindow2 popup = this.popupWindow;
        AlveVexRouter.openRoute(schemaUrl, context, popup, entrance, message);
    }

    /**
     * Subclass hook that returns true when it consumed the click. This default consumes nothing,
     * so onClick moves on to the registered handler and the global schema.
     */
    public boolean handleClick(int entrance, View view) {
        return false;
    }

    /**
     * Called at the end of bindContent so subclasses can clear earlier content; empty by default.
     */
    public void resetContent() {
    }

    // region Getters/Setters
    public final AlveVexMessage getCurMsg() {
        return this.curMsg;
    }

    public final void setCurMsg(AlveVexMessage itemPushMsg) {
        this.curMsg = itemPushMsg;
    }

    public final AlveVexPopupWindow2 getPopupWindowRef() {
        return this.popupWindow;
    }

    public final void setPopupWindowRef(AlveVexPopupWindow2 itemPopupWindow) {
        this.popupWindow = itemPopupWindow;
    }

    public final AlveVexUITemplate getTemplatePushMsg() {
        return this.uiTemplate;
    }

    public final void setTemplatePushMsg(AlveVexUITemplate template) {
        this.uiTemplate = template;
    }

    // endregion

    @Override
    public final void onClick(View view) {
        int alveVexEntrance = 0;
        // A throttled click is dropped only when the template asks for a double-click check;
        // otherwise it is processed as usual.
        if (ViewClickThrottle2.shouldThrottle(view)) {
            AlveVexMessage alveVexMessage = this.curMsg;
            if (alveVexMessage != null) {
                AlveVexUITemplate templatePushMsg = alveVexMessage.getUiTemplate();
                if (templatePushMsg != null && templatePushMsg.isNeedDoubleClickCheck()) {
                    return;
                }
            }
        }
        // Entrance numbers by view class: left 1, avatar 2, right or max-width 3, middle 4, top 5;
        // any other view, or null, stays 0.
        if (view != null) {
            if (view instanceof LeftView) {
                alveVexEntrance = 1;
            } else if (view instanceof RightView || view instanceof MaxWidthPushView) {
                alveVexEntrance = 3;
            } else if (view instanceof MiddleView) {
                alveVexEntrance = 4;
            } else if (view instanceof TopView) {
                alveVexEntrance = 5;
            } else if (view instanceof AvatarView11) {
                alveVexEntrance = 2;
            }
        }
        AlveVexMessage msg = this.curMsg;
        if (msg != null) {
            int clickSource = ClickTracker7.defaultSource;
            ClickTracker7.trackClick(msg.getType(), msg, alveVexEntrance);
            if (handleClick(alveVexEntrance, view)) {
                return;
            }
            AlveVexHandler4 callback = ClickHandlerRegistry.getHandler(msg.getType());
            // The registered handler is called with entrance 0, not the computed entrance.
            if (callback != null && callback.handle(0, msg)) {
                return;
            }
        }
        // Reached when there is no message or nothing consumed the click; a schema is opened only
        // if the template has a global URL.
        AlveVexUITemplate tpl = this.uiTemplate;
        if (tpl != null) {
            String globalSchemaUrl = tpl.getGlobalSchemaUrl();
            if (globalSchemaUrl != null) {
                openSchema(alveVexEntrance, this.curMsg, globalSchemaUrl);
            }
        }
    }

    public void bindContent(AlveVexMessage alveVexMessage) {
        // alveVexMessage must not be null, since getUiTemplate is called on it directly.
        this.uiTemplate = alveVexMessage.getUiTemplate();
        this.curMsg = alveVexMessage;
        View.OnClickListener listener = this;
        // With the flag on, the view is wrapped in ClickListenerWrapper; either way it is then
        // wrapped in a tracking listener before being set.
        if (FeatureFlags134.useClickWrapper) {
            listener = new ClickListenerWrapper(this);
        }
        TrackingClickListener trackingClickListener = new TrackingClickListener(listener);
        if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }
        setOnClickListener(trackingClickListener);
        resetContent();
    }
}
