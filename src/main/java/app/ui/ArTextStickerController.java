/*
 * Links an effect's text slots to on-screen input widgets and routes engine text messages to
 * result streams. bindResult builds one widget per handler in handlerGroup and marks that handler
 * active. clearCachedEffect undoes this: it releases keyboard listeners, blanks the text,
 * deactivates the handlers and removes TextInputWidget children from the container.
 * onMessageReceived splits text messages into a click path and an edit path and posts TextResult3
 * values to LiveData in resultModule; type 17 resumes active handlers. The animation callbacks
 * toggle animating, which gates the click path, and flush any result that arrived mid-animation
 * once the animation ends.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.sticker.types.ar.text.ARTextResultModule;
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArTextStickerController extends AbstractEffectInterceptor implements AnimationCallback8, AigcMessageListener {
    public final ActivityHost2 activityHost;

    /**
     * Set by bindResult and cleared by clearCachedEffect. It is read when click results are built
     * and when a pending result is flushed after an animation.
     */
    public Effect currentEffect;
    /**
     * True between onStateChanged and onAnimateStateChanged. While it is true, text messages skip
     * the click path in onMessageReceived.
     */
    public boolean animating;

    public final TextHandlerGroup handlerGroup;
    public final StickerController2 stickerController;
    public final TextInputCallback2 inputCallback;
    public final Function0<ViewGroup> containerProvider;
    public final TextVisibilityListener visibilityListener;
    public final Logger6 logger;
    public final Function0<Integer> topMarginSupplier;
    public final Function2<String, String, Unit> submitCallback;
    public final StickerUploadCallback2 hintListener;
    public final Function1<Effect, Boolean> effectFilter;
    public final boolean isHalfCustomized;
    public final boolean isNewStyle;
    public final Function1<Effect, Boolean> halfCustomizedFilter;
    public final Function2<Effect, String, TextResult3> clickResultFactory;
    /**
     * Emits one Unit each time onMessageReceived takes the click path.
     */
    public final MutableEvent<Unit> clickEvents;
    public final ARTextResultModule resultModule;
    public final Function0<Boolean> canHandle;

    @Override
    public final void onStateChanged(AnimateState state) {
        // Any state change marks an animation as running.
        this.animating = true;
    }

    @Override
    public final void onAnimateStateChanged(AnimateState state) {
        // Cleared for every state, so later messages can take the click path even when the state
        // is not AFTER_ANIMATE.
        this.animating = false;
        if (state != AnimateState.AFTER_ANIMATE) {
            return;
        }
        Effect eff = this.currentEffect;
        // With no bound effect nothing is flushed, and a pending result stays in the observer
        // until a later animation ends with an effect set.
        if (eff == null) {
            return;
        }
        TextHandlerGroup group = this.handlerGroup;
        if (!eff.getTags().contains("AR")) {
            eff.getTags().contains("text2d");
        }
        // A result that arrived during the animation is handled now.
        TextResultObserver observer = group.resultObserver;
        TextResult3 pending = observer.pendingResult;
        if (pending != null) {
            // The pending slot is cleared before handleResult runs, so a later animation end does
            // not handle the same result again.
            observer.lastResult = pending;
            observer.pendingResult = null;
            observer.handleResult(pending);
        }
    }

    @Override
    public final void onAnimationReset() {
    }

    @Override
    public final void onViewAttached(View view) {
    }

    public ArTextStickerController(ActivityHost2 activity, StickerController2 stickerController,
                                   TextInputCallback2 inputCallback, Function0 containerProvider,
                                   TextVisibilityListener visibilityListener, Function0 topMarginSupplier,
                                   Function2 submitCallback, Function1 effectFilter, Function2 clickResultFactory,
                                   Function0 canHandle) {
        super();
        Logger6 logger = CoreToolsLogger.INSTANCE;
        this.activityHost = activity;
        this.stickerController = stickerController;
        this.inputCallback = inputCallback;
        this.containerProvider = containerProvider;
        this.visibilityListener = visibilityListener;
        this.logger = logger;
        this.topMarginSupplier = topMarginSupplier;
        this.submitCallback = submitCallback;
        this.effectFilter = effectFilter;
        this.clickResultFactory = clickResultFactory;
        this.hintListener = null;
        this.isHalfCustomized = false;
        this.isNewStyle = false;
        this.halfCustomizedFilter = null;
        this.canHandle = canHandle;
        // containerProvider is invoked here and again below, so it must already return a View when
        // the controller is built. The scene found from that View goes to the handler group along
        // with the shared callbacks.
        this.handlerGroup = new TextHandlerGroup(activity, stickerController, inputCallback, submitCallback, effectFilter, SceneFinder.findScene((View) containerProvider.invoke()));
        this.clickEvents = new MutableEvent<>();
        // resultModule holds the LiveData fields that onMessageReceived creates lazily and posts
        // to.
        this.resultModule = SceneViewModels.ofView((View) containerProvider.invoke(), activity, 4).get(ARTextResultModule.class);
    }

    @Override
    public final boolean matchesRequest(ComponentRequest request) {
        Effect effect = request.effect;
        // A supplied effectFilter fully replaces the default text-effect check. For example, a
        // filter that returns false rejects even an effect that isTextEffect would accept.
        Function1<Effect, Boolean> function1 = this.effectFilter;
        if (function1 != null) {
            return function1.invoke(effect).booleanValue();
        }
        return EffectUtils7.isTextEffect(effect);
    }

    @Override
    public final void clearCachedEffect() {
        this.currentEffect = null;
        TextHandlerGroup group = this.handlerGroup;
        // Each handler is reset on its own. Its keyboard listener, if any, is released, its text
        // is blanked through notifyTextChanged, and it is marked inactive so message type 17 no
        // longer resumes it.
        for (int index = 0; index < group.handlers.size(); index++) {
            int key = group.handlers.keyAt(index);
            TextInputHandler2 handler = group.handlers.get(key);
            SoftKeyBoardListener listener = handler.listener;
            if (listener != null) {
                listener.release();
            }
            handler.notifyTextChanged("");
            group.handlers.get(key).isActive = false;
        }
        // A null container skips widget removal, but the handler reset above has already happened.
        ViewGroup container = this.containerProvider.invoke();
        if (container != null) {
            // Matching children are collected before any of them is passed to removeFromParent, so
            // the index scan runs over an unchanged child list.
            ArrayList<View> widgets = new ArrayList<>();
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = container.getChildAt(i);
                if (child instanceof TextInputWidget) {
                    widgets.add(child);
                }
            }
            for (View widget : widgets) {
                ViewHierarchyUtils.removeFromParent(widget, container);
            }
            widgets.clear();
        }
    }

    @Override
    public final void bindResult(StickerHandleResult2 result, ComponentRequest request) {
        Effect effect = request.effect;
        // The effect is stored and onTextInputStart fires before the container check. A null
        // container therefore still leaves both in place but creates no widgets.
        this.currentEffect = effect;
        this.inputCallback.onTextInputStart(StickerIdentity.idOf(this.activityHost));
        ViewGroup container = this.containerProvider.invoke();
        if (container == null) {
            return;
        }
        TextHandlerGroup group = this.handlerGroup;
        for (int i = 0; i < group.handlers.size(); i++) {
            int key = group.handlers.keyAt(i);
            TextInputWidget widget;
            // The widget type follows the handler key: key 1 gets an EffectTextInputWidget, keys 0
            // and 2 get a SimpleTextInputWidget, and any other key gets a plain TextInputWidget.
            // The new-style flag overrides all of these with a widget built for the effect.
            if (this.isNewStyle) {
                widget = new NewStyleTextInputWidget(this.activityHost, effect);
            } else if (key == 1) {
                widget = new EffectTextInputWidget(this.activityHost);
            } else if (key == 0 || key == 2) {
                widget = new SimpleTextInputWidget(this.activityHost);
            } else {
                widget = new TextInputWidget(this.activityHost, null);
            }
            widget.setTopMarginSupplier(this.topMarginSupplier);
            // The widget is added to the container before the handler binds it. clearCachedEffect
            // later finds it there by type and removes it.
            container.addView(widget);
            TextInputHandler2 handler = group.handlers.get(key);
            handler.bindWidget(widget);
            handler.visibilityListener = this.visibilityListener;
            // Not every handler has a keyboard listener. When one is present, it reports input
            // state back through a TextInputStateListener tied to this handler.
            if (handler.listener != null) {
                handler.listener.setListener(new TextInputStateListener(handler));
            }
            // Marking the handler active lets message type 17 resume it.
            handler.isActive = true;
        }
    }

    @Override
    public final void onMessageReceived(int messageType, int type, int id, String eventData) {
        // Types 32 and 33 are text messages. A 32 that arrives while not animating, with canHandle
        // present and returning false, takes the click path below; the same message during an
        // animation falls through to the edit path.
        if (messageType == 32 || messageType == 33) {
            boolean shouldKeepUnified = !this.animating;
            if (shouldKeepUnified && this.canHandle != null && !this.canHandle.invoke().booleanValue()) {
                boolean isOpen = !this.animating;
                if (isOpen) {
                    this.clickEvents.emit(Unit.INSTANCE);
                }
                // The raw message values form the default click result.
                TextResult3 localResult = new TextResult3(messageType, type, id, eventData);
                if (this.isHalfCustomized) {
                    boolean isEnableNative = EffectExtraHelper.hasExtraFlag(this.currentEffect, false, "half_customized");
                    if (!isEnableNative) {
                        Function1<Effect, Boolean> halfFilter = this.halfCustomizedFilter;
                        isEnableNative = halfFilter != null && halfFilter.invoke(this.currentEffect).booleanValue();
                    }
                    if (isEnableNative) {
                        Function2<Effect, String, TextResult3> builder = this.clickResultFactory;
                        if (builder == null) {
                            return;
                        }
                        localResult = builder.invoke(this.currentEffect, "click_text");
                        if (localResult == null) {
                            return;
                        }
                    } else {
                        boolean isVeFramework = EffectUtils7.isVeFramework(this.currentEffect);
                        if (isVeFramework) {
                            return;
                        }
                    }
                } else {
                    // A factory result for the click_text tag replaces the default only when it is
                    // non-null; a null keeps the raw message values.
                    Function2<Effect, String, TextResult3> builder3 = this.clickResultFactory;
                    if (builder3 != null) {
                        TextResult3 builtResult3 = builder3.invoke(this.currentEffect, "click_text");
                        if (builtResult3 != null) {
                            localResult = builtResult3;
                        }
                    }
                }
                ARTextResultModule module = this.resultModule;
                // The LiveData is created on first use. postValue hands the value to the main
                // thread, so this can run off it.
                if (module.textClickResult == null) {
                    module.textClickResult = new MutableLiveData<>();
                }
                module.textClickResult.postValue(localResult);
                // After posting, a hint listener, if one is set, is told a text click happened.
                // The click path ends here either way.
                StickerUploadCallback2 stickerChangeListener = this.hintListener;
                if (stickerChangeListener != null) {
                    stickerChangeListener.onTextClicked();
                    return;
                }
                return;
            }
            // This is the edit path. It runs when animating, when canHandle is absent, or when
            // canHandle returns true, and it first exits text editing and resumes the preview.
            StickerController2 stickerController2 = this.stickerController;
            stickerController2.exitTextEdit();
            stickerController2.resumePreview();
            // canHandle is invoked again here. When it returns true, input is only marked done and
            // no edit result is posted.
            boolean canHandle = this.canHandle != null && this.canHandle.invoke().booleanValue();
            if (canHandle) {
                this.inputCallback.onTextInputDone();
                return;
            }
            ARTextResultModule arTextResultModule = this.resultModule;
            if (arTextResultModule.textEditResult == null) {
                arTextResultModule.textEditResult = new MutableLiveData<>();
            }
            // The edit result always carries the raw message values; clickResultFactory is not
            // used on this path.
            arTextResultModule.textEditResult.postValue(new TextResult3(messageType, type, id, eventData));
            return;
        }
        // Type 17 resumes every active handler and skips any key where get returns null.
        if (messageType == 17) {
            TextHandlerGroup handlerGroup2 = this.handlerGroup;
            for (int i = 0; i < handlerGroup2.handlers.size(); i++) {
                int key = handlerGroup2.handlers.keyAt(i);
                TextInputHandler2 handler = handlerGroup2.handlers.get(key);
                if (handler != null && handler.isActive) {
                    handler.onResume();
                }
            }
        }
    }


}
