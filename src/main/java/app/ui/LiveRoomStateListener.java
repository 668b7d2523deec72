/*
 * Turns page-engine callbacks into actions on a StickerGiftHandler and on its current sticker's
 * play view. Completion clears events, the view and the guide, then releases the handler. Cancel
 * and error finish the handler with a code. Visibility changes and success ready the handler and
 * report the first frame. Messages are routed by what: 57 carries room-event JSON, 140002 starts
 * the view and 4106 reports progress. Every access through currentSticker and getPlayView is
 * null-checked, so callbacks that arrive with no sticker touch only the handler.
 */
package app.ui;

import android.os.Message;

import com.bytedance.android.livesdk.gift.base.platform.business.effect.model.LiveRoomEvent;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;

/**
 * 事件流转状态监听
 */
public final class LiveRoomStateListener extends LivePageListener {
    /**
     * Shared handler whose currentSticker, dataChannel and filterEventSender fields are read and
     * written directly by these callbacks.
     */
    public final StickerGiftHandler controller;

    public LiveRoomStateListener(StickerGiftHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onPageShowComplete(EngineType5 engine, CompleteInfo info) {
        // release runs last, after clearGuide has already read currentSticker and dataChannel from
        // the handler.
        controller.updateLiveRoomEvents(null);
        GiftEffectState state = controller.currentSticker;
        if (state != null) {
            GiftPlayView playView = state.getPlayView();
            if (playView != null) {
                playView.clearView();
            }
        }
        DataChannel channel = controller.dataChannel;
        StickerGuidanceHelper.clearGuide(controller.currentSticker, channel);
        controller.release();
    }

    @Override
    public void onMessage(EngineType5 engine, Message message) {
        switch (message.what) {
            case 57: {
                int i2 = message.arg1;
                // Only sub-types 100 and 101 carry event lists; any other arg1 is ignored.
                if (i2 == 100 || i2 == 101) {
                    Object obj = message.obj;
                    // The message object is unwrapped through HandlerHook. A null result falls
                    // back to an empty string, so the text check only ever sees a non-null value.
                    Object realMessageObj = HandlerHook.getMessageObj(obj);
                    String aString;
                    if (realMessageObj == null || (aString = realMessageObj.toString()) == null) {
                        aString = "";
                    }
                    if (UnsafeTransformHelper.hasText(aString)) {
                        StickerGiftHandler handler = controller;
                        Object result;
                        try {
                            // A parse error, a null parse result (isEmpty on null throws) or a bad
                            // cast is caught below and logged instead of propagating out of the
                            // handler.
                            Object fromJson = JsonConfig.INSTANCE.fromJson(aString, new LiveRoomEventListTypeToken().getType());
                            List<LiveRoomEvent> list = (List<LiveRoomEvent>) fromJson;
                            if (!list.isEmpty()) {
                                // Sub-type 100 replaces the filter listener: the old sender is
                                // detached before a new sender is created, stored and registered
                                // for these events. Sub-type 101 passes the list to
                                // updateLiveRoomEvents. An empty list changes nothing in either
                                // case.
                                if (message.arg1 == 100) {
                                    FilterEventSender oldFilterEventSender = handler.filterEventSender;
                                    if (oldFilterEventSender != null) {
                                        LiveRoomEventRegistry.removeAllListeners(oldFilterEventSender);
                                    }
                                    FilterEventSender newFilterEventSender = new FilterEventSender(handler);
                                    handler.filterEventSender = newFilterEventSender;
                                    LiveRoomEventRegistry.addListeners(list, newFilterEventSender);
                                } else {
                                    handler.updateLiveRoomEvents(list);
                                }
                            }
                            result = Unit.INSTANCE;
                            // result holds Unit on success or a ResultFailure that wraps the
                            // throwable; the error taken from it next is logged under the
                            // handler's tag.
                            Result2.constructor_impl(result);
                        } catch (Throwable th) {
                            result = new ResultFailure(th);
                            Result2.constructor_impl(result);
                        }
                        StickerGiftHandler handler2 = controller;
                        Throwable error = Result2.exceptionOrNull_impl(result);
                        if (error != null) {
                            Logger20.error(handler2.getLogTag(), "observe live room event error", error);
                        }
                    }
                }
                break;
            }
            // Starts the play view; this does nothing when there is no current sticker or view.
            case 140002: {
                GiftEffectState state = controller.currentSticker;
                if (state != null) {
                    GiftPlayView playView = state.getPlayView();
                    if (playView != null) {
                        playView.onStart();
                    }
                }
                break;
            }
            case 4106: {
                // arg1 and arg2 are forwarded unchanged; for example, arg1=30 and arg2=100 call
                // onProgress(30, 100).
                int i3 = message.arg1;
                int i4 = message.arg2;
                GiftEffectState state = controller.currentSticker;
                if (state != null) {
                    GiftPlayView playView = state.getPlayView();
                    if (playView != null) {
                        playView.onProgress(i3, i4);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onPageShowCancelled(EngineType5 engine) {
        // Cancellation finishes the handler with the fixed code 200, while onPageShowError passes
        // on the engine's own error code.
        controller.onFinished(200);
    }

    @Override
    public void onPageShowError(EngineType5 engine, PlayResult2 errorResult) {
        controller.onFinished(errorResult.errorCode);
    }

    @Override
    public void onVisibilityChanged(EngineType5 engine, boolean show) {
        // Preview visibility follows show. The sticker is then flagged cancelled and the handler
        // readied whatever the value of show, but the first frame is reported only when show is
        // true.
        GiftEffectState state = controller.currentSticker;
        if (state != null) {
            GiftPlayView playView = state.getPlayView();
            if (playView != null) {
                playView.setPreviewVisible(show);
            }
        }
        GiftEffectState state2 = controller.currentSticker;
        if (state2 != null) {
            state2.cancelled = true;
        }
        controller.onReady();
        if (show) {
            GiftEffectAckHelper.reportStickerFirstFrame(controller.currentSticker);
        }
    }

    @Override
    public void onPageShowSuccess(EngineType5 engine) {
        // The view is told the page has shown and is given status 1 before the handler is readied.
        // Unlike onVisibilityChanged, this path always reports the first frame and leaves the
        // cancelled flag alone.
        GiftEffectState state = controller.currentSticker;
        if (state != null) {
            GiftPlayView playView = state.getPlayView();
            if (playView != null) {
                playView.onPageShown();
            }
        }
        GiftEffectState state2 = controller.currentSticker;
        if (state2 != null) {
            GiftPlayView playView2 = state2.getPlayView();
            if (playView2 != null) {
                playView2.setStatus(1);
            }
        }
        controller.onReady();
        GiftEffectAckHelper.reportStickerFirstFrame(controller.currentSticker);
    }

    @Override
    public void onHide(EngineType5 engine) {
        // Only hides the loading indicator; the handler itself is not notified.
        GiftEffectState state = controller.currentSticker;
        if (state != null) {
            GiftPlayView playView = state.getPlayView();
            if (playView != null) {
                playView.hideLoading();
            }
        }
    }
}
