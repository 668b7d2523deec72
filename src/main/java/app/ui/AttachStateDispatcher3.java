/*
 * Routes a view's attach and detach callbacks to one of ten static bodies chosen by kind, each
 * reading the view and owner objects given to the constructor. Kinds 0–7 and 9 act once: on attach
 * they unregister the listener, then report a show. Kinds 0–3, 5 and 6 send a quick-interaction
 * show event built from the owner's track params and its context ability's common params, and 0,
 * 2, 3 and 5 first stamp the current time on the owner. Kinds 4 and 7 hand the view to a callback
 * stored on the owner, and kind 9 reports a middle-page show from chat and session info. Kind 8
 * acts only on detach, where it unregisters and runs owner as a no-argument function.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoSugAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoSugGridAssem;
import com.ss.android.ugc.aweme.tako.multiconversation.sug.TakoMiddlePageSugAssem;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem;

import java.util.Map;

import kotlin.jvm.functions.Function0;

// One listener shared by several views; kind selects which attach/detach body runs.
public class AttachStateDispatcher3 implements View.OnAttachStateChangeListener {
    /**
     * Fixed at construction; both switches read it on every callback, so one instance always runs
     * the same pair of bodies.
     */
    public final int kind;
    /**
     * The object this listener is registered on; every body that unregisters casts it to View, so
     * it must be the same view the listener was added to or the removal has no effect.
     */
    public Object view;
    /**
     * Its expected type depends on kind (an assem, a callback holder or a Function0); bodies cast
     * it without checking, so a mismatched pair throws ClassCastException when the callback fires.
     */
    public Object owner;
    public AttachStateDispatcher3(Object _view,  Object _owner, int _kind) { kind = _kind; view = _view;  owner = _owner; }

    /**
     * Removing the listener before reporting makes the show event fire only on the first attach,
     * even if the view is later detached and attached again.
     */
    public static final void onViewAttachedToWindow$0(AttachStateDispatcher3 __self, View v) {
        ((View)__self.view).removeOnAttachStateChangeListener(__self);
        ((TakoSugAssem)__self.owner).showTimeMillis = System.currentTimeMillis();
        // The text comes from a pooled builder that goes back through release; with no current
        // sug, the ternary yields null and StringBuilder appends it as the text "null".
        StringBuilder builder = StringBuilderUtils.obtain().append("Sug show, current timestamp = ").append(((TakoSugAssem)__self.owner).showTimeMillis).append(", sug text: ");
        SugModel sug = ((TakoSugAssem)__self.owner).currentSug;
        StringBuilderUtils.release(builder.append(sug != null ? sug.sugText : null));
        // The event is sent whether or not an ability exists: with no ability, null is passed for
        // the common params and getCommonParams is never called.
        EventReporter10 reporter = EventReporter10.INSTANCE;
        TakoSugAssem assem = (TakoSugAssem)__self.owner;
        Map<String, String> params = assem.trackParams;
        ITakoContextAbility ability = assem.getContextAbility();
        reporter.mobTikbotQuickInteractionShow(params, ability != null?ability.getCommonParams():null);
    }

    /**
     * Same one-shot report as kind 0, but it stamps no show time and builds no text.
     */
    public static final void onViewAttachedToWindow$1(AttachStateDispatcher3 __self, View v) {
        ((View)__self.view).removeOnAttachStateChangeListener(__self);
        EventReporter10 reporter = EventReporter10.INSTANCE;
        TakoSugGridAssem assem = (TakoSugGridAssem)__self.owner;
        Map<String, String> params = assem.trackingParams;
        // Reading a Kotlin Lazy creates its value on first access, so the first attach may build
        // the ability here; the cast assumes the lazy holds an ITakoContextAbility or null.
        ITakoContextAbility ability = (ITakoContextAbility)assem.contextAbilityLazy.getValue();
        reporter.mobTikbotQuickInteractionShow(params, ability != null?ability.getCommonParams():null);
    }

    /**
     * Same steps as kind 0, applied to a TakoMiddlePageSugAssem whose timestamp, sug and ability
     * come from differently named members.
     */
    public static final void onViewAttachedToWindow$2(AttachStateDispatcher3 __self, View v) {
        ((View)__self.view).removeOnAttachStateChangeListener(__self);
        ((TakoMiddlePageSugAssem)__self.owner).showTimestamp = System.currentTimeMillis();
        StringBuilder builder = StringBuilderUtils.obtain().append("Sug show, current timestamp = ").append(((TakoMiddlePageSugAssem)__self.owner).showTimestamp).append(", sug text: ");
        SugModel sug = ((TakoMiddlePageSugAssem)__self.owner).sugModel;
        StringBuilderUtils.release(builder.append(sug != null ? sug.sugText : null));
        EventReporter10 reporter = EventReporter10.INSTANCE;
        TakoMiddlePageSugAssem assem = (TakoMiddlePageSugAssem)__self.owner;
        Map<String, String> params = assem.trackParams;
        ITakoContextAbility ability = assem.getAbility();
        reporter.mobTikbotQuickInteractionShow(params, ability != null?ability.getCommonParams():null);
    }

    /**
     * Identical to kind 2; both kinds expect a TakoMiddlePageSugAssem owner.
     */
    public static final void onViewAttachedToWindow$3(AttachStateDispatcher3 __self, View v) {
        ((View)__self.view).removeOnAttachStateChangeListener(__self);
        ((TakoMiddlePageSugAssem)__self.owner).showTimestamp = System.currentTimeMillis();
        StringBuilder builder = StringBuilderUtils.obtain().append("Sug show, current timestamp = ").append(((TakoMiddlePageSugAssem)__self.owner).showTimestamp).append(", sug text: ");
        SugModel sug = ((TakoMiddlePageSugAssem)__self.owner).sugModel;
        StringBuilderUtils.release(builder.append(sug != null ? sug.sugText : null));
        EventReporter10 reporter = EventReporter10.INSTANCE;
        TakoMiddlePageSugAssem assem = (TakoMiddlePageSugAssem)__self.owner;
        Map<String, String> params = assem.trackParams;
        ITakoContextAbility ability = assem.getAbility();
        reporter.mobTikbotQuickInteractionShow(params, ability != null?ability.getCommonParams():null);
    }

    /**
     * Here the holder's showCallback decides what happens on the first attach; this body only
     * unregisters and forwards.
     */
    public static final void onViewAttachedToWindow$4(AttachStateDispatcher3 __self, View v) {
        ((View)__self.view).removeOnAttachStateChangeListener(__self);
        SugCallbackHolder holder = (SugCallbackHolder)__self.owner;
        // The callback gets both the attached view and the holder itself, so it can read other
        // holder state without capturing it.
        holder.showCallback.invoke(v, holder);
    }

    /**
     * Identical to kind 0; the owner must be a TakoSugAssem.
     */
    public static final void onViewAttachedToWindow$5(AttachStateDispatcher3 __self, View v) {
        ((View)__self.view).removeOnAttachStateChangeListener(__self);
        ((TakoSugAssem)__self.owner).showTimeMillis = System.currentTimeMillis();
        StringBuilder builder = StringBuilderUtils.obtain().append("Sug show, current timestamp = ").append(((TakoSugAssem)__self.owner).showTimeMillis).append(", sug text: ");
        SugModel sug = ((TakoSugAssem)__self.owner).currentSug;
        StringBuilderUtils.release(builder.append(sug != null ? sug.sugText : null));
        EventReporter10 reporter = EventReporter10.INSTANCE;
        TakoSugAssem assem = (TakoSugAssem)__self.owner;
        Map<String, String> params = assem.trackParams;
        ITakoContextAbility ability = assem.getContextAbility();
        reporter.mobTikbotQuickInteractionShow(params, ability != null?ability.getCommonParams():null);
    }

    /**
     * Identical to kind 1; the owner must be a TakoSugGridAssem.
     */
    public static final void onViewAttachedToWindow$6(AttachStateDispatcher3 __self, View v) {
        ((View)__self.view).removeOnAttachStateChangeListener(__self);
        EventReporter10 reporter = EventReporter10.INSTANCE;
        TakoSugGridAssem assem = (TakoSugGridAssem)__self.owner;
        Map<String, String> params = assem.trackingParams;
        ITakoContextAbility ability = (ITakoContextAbility)assem.contextAbilityLazy.getValue();
        reporter.mobTikbotQuickInteractionShow(params, ability != null?ability.getCommonParams():null);
    }

    /**
     * Same forwarding as kind 4, for a SugCallbackHolderAlt owner.
     */
    public static final void onViewAttachedToWindow$7(AttachStateDispatcher3 __self, View v) {
        ((View)__self.view).removeOnAttachStateChangeListener(__self);
        SugCallbackHolderAlt holder = (SugCallbackHolderAlt)__self.owner;
        holder.showCallback.invoke(v, holder);
    }

    /**
     * Doing nothing on attach keeps the listener registered, so kind 8's detach body can still
     * run.
     */
    public static final void onViewAttachedToWindow$8(AttachStateDispatcher3 __self, View v) {
    }

    /**
     * The listener is removed before any null check, so if the chat info is not yet available on
     * the first attach, this show is never reported for that view.
     */
    public static final void onViewAttachedToWindow$9(AttachStateDispatcher3 __self, View v) {
        ((View)__self.view).removeOnAttachStateChangeListener(__self);
        ITakoContextAbility ability = ((TakoOnboardingAssem)__self.owner).getContextAbility();
        // Each link in ability, signal state and chat info may be null; any null one skips the
        // report entirely.
        if(ability != null) {
            ValueHolder2<ChatInfo> signalState = ability.getSignalState();
            if(signalState != null) {
                ChatInfo chatInfo = signalState.get();
                if(chatInfo != null) {
                    ITakoContextAbility sessionAbility = ((TakoOnboardingAssem)__self.owner).getContextAbility();
                    String styleName = null;
                    ValueHolder2<OnboardingStyleInfo> sessionHolder;
                    OnboardingStyleInfo sessionInfo;
                    String sessionId;
                    // The ability is fetched again rather than reused, so a null here falls back
                    // to an empty session id even though the chat info was found.
                    if(sessionAbility != null && (sessionHolder = sessionAbility.getSessionHolder()) != null && (sessionInfo = sessionHolder.get()) != null) {
                        sessionId = sessionInfo.sessionId;
                    } else {
                        sessionId = null;
                    }
                    // An empty string stands in for a missing session id, so the reporter never
                    // receives null for it.
                    if(sessionId == null) {
                        sessionId = "";
                    }

                    // The style name is read from the same session holder as the session id; if it
                    // is missing, an empty string is sent.
                    ITakoContextAbility styleAbility = ((TakoOnboardingAssem)__self.owner).getContextAbility();
                    if(styleAbility != null) {
                        ValueHolder2<OnboardingStyleInfo> styleHolder = styleAbility.getSessionHolder();
                        if(styleHolder != null) {
                            OnboardingStyleInfo styleInfo = styleHolder.get();
                            if(styleInfo != null) {
                                styleName = styleInfo.styleName;
                            }
                        }
                    }

                    EventReporter10 reporter = EventReporter10.INSTANCE;
                    String enterFrom = chatInfo.enterFrom;
                    String sceneTitle = chatInfo.sceneTitle;
                    String sceneDesc = chatInfo.sceneDesc;
                    String sceneId = chatInfo.sceneId;
                    // Each nullable chat field becomes "" before sending, with "user_onboarding"
                    // as a fixed argument. The owner's onboardingStyle is dereferenced without a
                    // check, so it must be set before the view attaches.
                    EventReporter10.reportMiddlePageShow$default(128, reporter, enterFrom == null ? "" : enterFrom, sceneTitle == null ? "" : sceneTitle, sceneDesc == null ? "" : sceneDesc, sessionId, "user_onboarding", sceneId == null ? "" : sceneId, styleName != null ? styleName : "", ((TakoOnboardingAssem)__self.owner).onboardingStyle.getMobOnboardingStyle());
                }
            }
        }

    }


    /**
     * Detach bodies for kinds 0–7 and 9 are empty; those kinds have usually unregistered already,
     * on attach.
     */
    public static final void onViewDetachedFromWindow$0(AttachStateDispatcher3 __self, View v) {
    }

    public static final void onViewDetachedFromWindow$1(AttachStateDispatcher3 __self, View v) {
    }

    public static final void onViewDetachedFromWindow$2(AttachStateDispatcher3 __self, View v) {
    }

    public static final void onViewDetachedFromWindow$3(AttachStateDispatcher3 __self, View v) {
    }

    public static final void onViewDetachedFromWindow$4(AttachStateDispatcher3 __self, View v) {
    }

    public static final void onViewDetachedFromWindow$5(AttachStateDispatcher3 __self, View v) {
    }

    public static final void onViewDetachedFromWindow$6(AttachStateDispatcher3 __self, View v) {
    }

    public static final void onViewDetachedFromWindow$7(AttachStateDispatcher3 __self, View v) {
    }

    /**
     * Unregistering first makes the callback run once, on the first detach after registration.
     */
    public static final void onViewDetachedFromWindow$8(AttachStateDispatcher3 __self, View v) {
        ((View)__self.view).removeOnAttachStateChangeListener(__self);
        Function0 callback = (Function0)__self.owner;
        // Here owner is a Kotlin Function0, for example a cleanup lambda supplied by whoever
        // created this listener.
        callback.invoke();
    }

    public static final void onViewDetachedFromWindow$9(AttachStateDispatcher3 __self, View v) {
    }


    @Override
    public final void onViewAttachedToWindow(View v) {
        // A kind outside 0–9 matches no case, so the attach is silently ignored.
        switch (kind) {
          case 0: onViewAttachedToWindow$0(this, v); break;
          case 1: onViewAttachedToWindow$1(this, v); break;
          case 2: onViewAttachedToWindow$2(this, v); break;
          case 3: onViewAttachedToWindow$3(this, v); break;
          case 4: onViewAttachedToWindow$4(this, v); break;
          case 5: onViewAttachedToWindow$5(this, v); break;
          case 6: onViewAttachedToWindow$6(this, v); break;
          case 7: onViewAttachedToWindow$7(this, v); break;
          case 8: onViewAttachedToWindow$8(this, v); break;
          case 9: onViewAttachedToWindow$9(this, v); break;
        }
    }
    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Only case 8 does any work on detach; a kind outside 0–9 is ignored.
        switch (kind) {
          case 0: onViewDetachedFromWindow$0(this, v); break;
          case 1: onViewDetachedFromWindow$1(this, v); break;
          case 2: onViewDetachedFromWindow$2(this, v); break;
          case 3: onViewDetachedFromWindow$3(this, v); break;
          case 4: onViewDetachedFromWindow$4(this, v); break;
          case 5: onViewDetachedFromWindow$5(this, v); break;
          case 6: onViewDetachedFromWindow$6(this, v); break;
          case 7: onViewDetachedFromWindow$7(this, v); break;
          case 8: onViewDetachedFromWindow$8(this, v); break;
          case 9: onViewDetachedFromWindow$9(this, v); break;
        }
    }
}
