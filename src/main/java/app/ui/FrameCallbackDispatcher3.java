/*
 * Implements Choreographer frame callbacks whose behavior is chosen by kind. Kind 0 steps a
 * MarkdownShadowNode's progress counter at a fixed rate, kind 1 samples frame intervals for
 * frame-rate measurement, kind 2 reports a root view draw to an ObserverHandler, kind 3
 * auto-scrolls a UIList and kind 4 steps a list container's scroller. Each handler casts target to
 * its own state type, so target must match kind or the cast throws. Handlers 0, 1, 3 and 4 stay
 * alive by posting a callback again to the choreographer from ViewUtils5 while their state allows
 * it; handler 2 does not repost.
 */
package app.ui;

import Y.ARunnableS116S0100000_31;
import Y.ARunnableS30S0100100_31;

import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Display;

import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.behavior.ui.list.UIList;
import com.zenlafen.tasm.behavior.ui.list.container.UIListContainer;

import app.lynx.ContextHolder;

public class FrameCallbackDispatcher3 implements Choreographer.FrameCallback {
    public final int kind;
    public Object target;

    public FrameCallbackDispatcher3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Work happens only while the animator has a frame callback and is running. A null node
     * reference or node skips the progress work, but the animator's callback is still reposted at
     * the end.
     */
    public static final void markdownFrame(FrameCallbackDispatcher3 dispatcher, long timeNanos) {
        FrameAnimator animator = (FrameAnimator) dispatcher.target;
        if (animator.frameCallback != null && animator.running) {
            animator.advance();
            NodeRef nodeRef = animator.nodeRef;
            if (nodeRef != null) {
                MarkdownShadowNode shadowNode = nodeRef.ref.get();
                if (shadowNode != null) {
                    long nowMs = SystemClock.elapsedRealtime();
                    if (shadowNode.LJJIJIIJIL != 0 && shadowNode.LJJIIJ != null) {
                        float rate = shadowNode.LJJIJ;
                        int advanced;
                        // A rate of zero or less, or LJJIL being set, freezes progress for this
                        // frame with advanced at 0. The reporting steps below still run.
                        if (!(rate <= 0.0f) && !shadowNode.LJJIL) {
                            int current = shadowNode.LJJIJIL;
                            int total = shadowNode.LJJIZ;
                            if (current < total) {
                                // The interval per step is truncated to whole milliseconds, so a
                                // rate of 30 gives 1000 / 30 = 33.
                                long intervalMs = (long) (1000.0 / rate);
                                long lastTick = shadowNode.LJJLIIIJJIZ;
                                long elapsed = nowMs - lastTick;
                                if (elapsed >= intervalMs) {
                                    // A last tick of 0 marks a fresh start. The clock is set to
                                    // now and exactly one step is taken, however large elapsed is.
                                    if (lastTick == 0L) {
                                        shadowNode.LJJLIIIJJIZ = nowMs;
                                        advanced = 1;
                                    } else {
                                        // Step forward by whole intervals only, keeping the remainder for the next frame
                                        advanced = (int) (elapsed / intervalMs);
                                        // For example, with an interval of 33 and an elapsed time
                                        // of 100, advanced is 3 and the tick moves forward by 99,
                                        // leaving 1 ms toward the next step.
                                        shadowNode.LJJLIIIJJIZ = lastTick + advanced * intervalMs;
                                    }
                                } else {
                                    advanced = 0;
                                }

                                // Overshoot clamps progress to total and resets the tick to 0, so
                                // the next advance takes the fresh-start path.
                                if ((shadowNode.LJJIJIL = current + advanced) > total) {
                                    shadowNode.LJJIJIL = total;
                                    shadowNode.LJJLIIIJJIZ = 0L;
                                }

                                // owner.updateProgress is called only when at least one step was
                                // taken this frame.
                                if (advanced > 0) {
                                    FrameAnimator owner = shadowNode.LJJLI;
                                    if (owner != null) {
                                        owner.updateProgress(shadowNode.LJJIJIL);
                                    }
                                }
                            } else {
                                advanced = 0;
                            }
                        } else {
                            advanced = 0;
                        }

                        // LJJLIIIJL holds the last progress value sent, so emitProgress fires once
                        // per change rather than on every frame.
                        int reported = shadowNode.LJJLIIIJL;
                        int progress = shadowNode.LJJIJIL;
                        if (reported != progress) {
                            shadowNode.LJJLIIIJL = progress;
                            NodeEventEmitter.emitProgress(shadowNode, progress, shadowNode.LJJIZ, shadowNode.LJJJ);
                        }

                        // LJJLIIIJJI latches completion so the end is handled once. drawEnd is
                        // emitted only when LJJI is set, but the latch is set either way.
                        if (!shadowNode.LJJLIIIJJI && shadowNode.LJJIJIL >= shadowNode.LJJIZ) {
                            if (shadowNode.LJJI) {
                                NodeEventEmitter.emitEvent(shadowNode, "drawEnd");
                            }
                            shadowNode.LJJLIIIJJI = true;
                        }

                        // The runnable is handed to LJJIIJZLJL when a step was taken, or when
                        // LJJIJLIJ is positive and LJJLIIIJLLLLLLLZ's value differs from its end.
                        if (advanced > 0 || (shadowNode.LJJIJLIJ > 0.0f
                                && Float.compare(shadowNode.LJJLIIIJLLLLLLLZ.value, shadowNode.LJJLIIIJLLLLLLLZ.end) != 0)) {
                            shadowNode.LJJIIJZLJL(new ARunnableS30S0100100_31(nowMs, shadowNode, 4));
                        }
                    }
                }
            }

            ViewUtils5.getChoreographer().postFrameCallback(animator.frameCallback);
        }
    }

    /**
     * Records the first frame time once, counts every frame and reposts itself while running. When
     * a positive previous frame time exists, the gap since that frame is stored in the timestamp
     * queue.
     */
    public static final void fluencyFrame(FrameCallbackDispatcher3 dispatcher, long timeNanos) {
        FrameRateSampler sampler = (FrameRateSampler) dispatcher.target;
        // A value of -1 means no frame has been recorded yet.
        if (sampler.firstFrameTime == -1L) {
            sampler.firstFrameTime = timeNanos;
        }

        sampler.frameCount++;
        if (sampler.running) {
            // The repost happens before the interval bookkeeping, so the next frame is already
            // requested even if the steps below throw.
            ViewUtils5.getChoreographer().postFrameCallback(dispatcher);
        }

        FrameRateSampler current = (FrameRateSampler) dispatcher.target;
        long lastFrameTime = current.lastFrameTime;
        if (lastFrameTime > 0L) {
            double frameMs = (timeNanos - lastFrameTime) / 1E06;
            // Gaps under one whole millisecond are skipped because the cast truncates, so 0.9 ms
            // becomes 0.
            if ((long) frameMs > 0L) {
                // A lastSeq of -1 means the refresh rate is unresolved. It is looked up once from
                // the default display and cached in lastSeq, and it falls back to 60 when the
                // host, the display manager or the display is missing.
                if (current.lastSeq == -1) {
                    ContextHolder holder = current.hostRef.get();
                    int refreshRate;
                    if (holder != null) {
                        DisplayManager displayManager = holder.getActiveContext().getSystemService(DisplayManager.class);
                        Display display;
                        if (displayManager != null) {
                            display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
                        } else {
                            display = null;
                        }
                        float rate;
                        if (display != null) {
                            rate = display.getRefreshRate();
                        } else {
                            rate = 60.0f;
                        }

                        // Snap the reported rate to the nearest common panel rate
                        if (Math.abs(rate - 60.0f) < 5.1f) {
                            refreshRate = 60;
                        } else if (Math.abs(rate - 90.0f) < 5.1f) {
                            refreshRate = 90;
                        } else if (Math.abs(rate - 120.0f) < 5.1f) {
                            refreshRate = 120;
                        } else {
                            // Rates outside all three windows are truncated, so 144.0 stays 144
                            // and 75.5 becomes 75.
                            refreshRate = (int) rate;
                        }
                    } else {
                        refreshRate = 60;
                    }

                    current.lastSeq = refreshRate;
                }

                // The queue is kept near 20000 entries by dropping the oldest one before an add
                // once that size is exceeded.
                if (current.frameTimestamps.size() > 20000) {
                    current.frameTimestamps.poll();
                }

                // Intervals are stored in hundredths of a millisecond, so a 16.5 ms gap becomes
                // 1650.
                current.frameTimestamps.add(Long.valueOf((long) (frameMs * 100.0)));
            }
        }

        ((FrameRateSampler) dispatcher.target).lastFrameTime = timeNanos;
    }

    /**
     * Logs the draw and forwards it to the ObserverHandler held in l0 of the
     * ARunnableS116S0100000_31 target. There is no repost, so it runs once per posting.
     */
    public static final void rootViewDraw(FrameCallbackDispatcher3 dispatcher, long timeNanos) {
        LynxLog.i(((ObserverHandler) ((ARunnableS116S0100000_31) dispatcher.target).l0).tag, "onRootViewDraw ObserverHandler");
        ((ObserverHandler) ((ARunnableS116S0100000_31) dispatcher.target).l0).notifyDraw();
    }

    /**
     * Scrolls by LLJLLIL only when movement is allowed in that direction. A positive step needs
     * LJJJIL(1), a negative step needs LJJJIL(-1), and a step of zero never scrolls.
     */
    public static final void listFrame(FrameCallbackDispatcher3 dispatcher, long timeNanos) {
        UIList uiList = (UIList) dispatcher.target;
        boolean scrolled = true;
        if (uiList.LLJLLIL <= 0 || !uiList.LJJJIL(1)) {
            UIList backwardList = (UIList) dispatcher.target;
            if (backwardList.LLJLLIL >= 0 || !backwardList.LJJJIL(-1)) {
                scrolled = false;
            }
        }

        if (scrolled) {
            UIList scrollList = (UIList) dispatcher.target;
            // LLJJJIL selects the vertical axis; otherwise the same amount scrolls horizontally.
            if (scrollList.LLJJJIL) {
                scrollList.mView.scrollBy(0, scrollList.LLJLLIL);
            } else {
                scrollList.mView.scrollBy(scrollList.LLJLLIL, 0);
            }
        }

        UIList currentList = (UIList) dispatcher.target;
        // The loop continues while LLJLL is set and either this frame scrolled or LLJLLL is clear.
        // Otherwise LJJJJZI is called and no further frame is requested.
        if (currentList.LLJLL && (scrolled || !currentList.LLJLLL)) {
            if (currentList.LLLILZLLLI != null) {
                ViewUtils5.getChoreographer().postFrameCallback(((UIList) dispatcher.target).LLLILZLLLI);
            }
            return;
        }
        currentList.LJJJJZI();
    }

    /**
     * Follows the same loop as listFrame. step(pending) reports whether movement is allowed, and
     * the container's view then scrolls by pending on the axis chosen by LL. The target must also
     * be a ScrollHost2 to reach listContainer.
     */
    public static final void scrollFrame(FrameCallbackDispatcher3 dispatcher, long timeNanos) {
        ScrollRunnerState state = (ScrollRunnerState) dispatcher.target;
        boolean moved = state.step(state.pending);
        if (moved) {
            ScrollRunnerState scrollState = (ScrollRunnerState) dispatcher.target;
            int distance = scrollState.pending;
            UIListContainer container = ((ScrollHost2) scrollState).listContainer;
            if (container.LL) {
                container.mView.scrollBy(0, distance);
            } else {
                container.mView.scrollBy(distance, 0);
            }
        }

        ScrollRunnerState currentState = (ScrollRunnerState) dispatcher.target;
        // The callback reposts while the state is active and either moved or not repeating.
        // Otherwise the view's flinging flag is cleared, its scroll state is set to 1 and complete
        // ends the run.
        if (currentState.active && (moved || !currentState.repeating)) {
            if (currentState.frameCallback != null) {
                ViewUtils5.getChoreographer().postFrameCallback(((ScrollRunnerState) dispatcher.target).frameCallback);
            }
            return;
        }

        ScrollView4 view = (ScrollView4) ((ScrollHost2) currentState).listContainer.mView;
        view.flinging = false;
        view.setScrollState(1);
        ((ScrollRunnerState) dispatcher.target).complete();
    }

    @Override
    public final void doFrame(long j) {
        switch (this.kind) {
            case 0:
                markdownFrame((FrameCallbackDispatcher3) this, j);
                break;
            case 1:
                fluencyFrame((FrameCallbackDispatcher3) this, j);
                break;
            case 2:
                rootViewDraw((FrameCallbackDispatcher3) this, j);
                break;
            case 3:
                listFrame((FrameCallbackDispatcher3) this, j);
                break;
            case 4:
                scrollFrame((FrameCallbackDispatcher3) this, j);
                break;
            default:
                break;
        }
    }
}
