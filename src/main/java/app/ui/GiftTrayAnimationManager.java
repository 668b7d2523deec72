/*
 * Plays entry, exit and combo animations for a gift tray host view, tracking the animator in
 * flight in currentAnimator and a delayed start task in pendingStart. playAnimation picks a cached
 * animation object per type, rebuilds it through DensityHelper when the cache is empty or
 * animation is downgraded, and on a cache hit only retunes durations and retargets animators
 * before starting. Entry and exit objects sit in their own fields, while the combo object is one
 * long-lived instance whose parts are filled in place. reset and stopAnimation cancel the current
 * animator; reset also unposts pendingStart.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayPerformanceOptimisationSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftTrayAnimationManager {

    public final View hostView;
    public final TrayAimListener callback;

    /**
     * Last animator set by playAnimation; reset and stopAnimation act only on this one.
     */
    public Animator currentAnimator;
    /**
     * Start task handed to the entry and combo builders; reset removes it from the host handler
     * and clears it.
     */
    public Runnable pendingStart;

    public PassageAnimationObjects entryCache;
    public PassageAnimationObjects exitCache;
    /**
     * Never null: a combo cache counts as empty while its totalAnimator is null, so the first
     * combo run always goes to the build branch.
     */
    public final ComboAnimationObjects combCache = new ComboAnimationObjects(null, null, null, null, null);

    public GiftTrayAnimationManager(View view, TrayAimListener listener) {
        this.hostView = view;
        this.callback = listener;
    }

    public final void playAnimation(GiftSendRecord gift, DataChannel channel, GiftTrayAnimationType type, View view) {
        GiftTrayAnimationObject anim = null;

        // Entry reuses the runnable stored in its cached object, so the cached animation and
        // pendingStart refer to the same task; exit leaves pendingStart as it was.
        if (type == GiftTrayAnimationType.ENTRY) {
            if (entryCache != null && entryCache.runnable != null) {
                pendingStart = entryCache.runnable;
            } else {
                Runnable runnable = new ARunnableS111S0100000_26(this, 159);

                pendingStart = runnable;
            }
        } else if (type == GiftTrayAnimationType.COMB) {
            pendingStart = combCache.runnable;
        }
        switch (type) {
            case ENTRY:
                anim = entryCache;
                break;
            case EXIT:
                anim = exitCache;
                break;
            case COMB:
                anim = combCache;
                break;
        }

        boolean downgraded = GiftTrayAnimGate.isGiftTrayAnimDowngraded(channel);

        // Rebuild when there is no cached object, the combo object has no totalAnimator yet, or
        // animation is downgraded for this channel. E.g. a first EXIT with the optimisation
        // setting on builds and stores exitCache, and the next EXIT takes the cache-hit branch.
        if (anim == null || (anim instanceof ComboAnimationObjects) && ((ComboAnimationObjects) anim).totalAnimator == null || downgraded) {
            if (LiveGiftTrayPerformanceOptimisationSetting.INSTANCE.getValue().animationObjectCacheOptEnabled && !downgraded) {
                GiftTrayLogger.log("GiftTrayAnimationManager",
                        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("new object cached, ").append(type)));
                if (type == GiftTrayAnimationType.ENTRY) {
                    PassageAnimationObjects created = DensityHelper.buildEntryAnimation(hostView, callback, gift, channel, pendingStart);
                    anim = created;
                    this.entryCache = created;
                } else if (type == GiftTrayAnimationType.EXIT) {
                    // Cached exit objects are built with true; the one-off exit builds in this
                    // class pass false.
                    PassageAnimationObjects created2 = DensityHelper.buildExitAnimation(hostView, callback, gift, channel, true);
                    anim = created2;
                    this.exitCache = created2;
                } else if (type == GiftTrayAnimationType.COMB) {
                    // Non-null parts of the fresh build are copied into the existing combCache so
                    // its identity stays the same; a part the builder left null keeps its old
                    // value.
                    ComboAnimationObjects combo = combCache;
                    ComboAnimationObjects fresh = DensityHelper.buildCombAnimation(view, callback, gift, channel, hostView, pendingStart);

                    if (fresh.totalAnimator != null) {
                        combo.totalAnimator = fresh.totalAnimator;
                    }
                    if (fresh.firstAnimators != null) {
                        combo.firstAnimators = fresh.firstAnimators;
                    }
                    if (fresh.middleAnimator != null) {
                        combo.middleAnimator = fresh.middleAnimator;
                    }
                    if (fresh.lastAnimators != null) {
                        combo.lastAnimators = fresh.lastAnimators;
                    }
                    if (fresh.runnable != null) {
                        combo.runnable = fresh.runnable;
                    }
                }

                if (anim != null) {
                    Animator createdAnim = anim.createAnimator();
                    if (createdAnim != null) {
                        currentAnimator = createdAnim;
                    }
                }
            } else {
                String modeStr = downgraded ? "downgrade" : "setting off";
                StringBuilder sb = StringBuilderUtils.newBuilder();
                Animator newAnim = null;
                sb.append("no cache, ");
                sb.append(modeStr);
                sb.append(", ");
                sb.append(type);
                GiftTrayLogger.log("GiftTrayAnimationManager", StringBuilderUtils.toText(sb));

                // Without caching, a fresh animation object is built for this run only
                switch (type) {
                    case ENTRY:
                        GiftTrayAnimationObject built = DensityHelper.buildEntryAnimation(hostView, callback, gift, channel, pendingStart);
                        newAnim = built != null ? built.createAnimator() : null;
                        break;
                    case EXIT:
                        GiftTrayAnimationObject exit = DensityHelper.buildExitAnimation(hostView, callback, gift, channel, false);
                        newAnim = exit != null ? exit.createAnimator() : null;
                        break;
                    case COMB:
                        GiftTrayAnimationObject comb = DensityHelper.buildCombAnimation(view, callback, gift, channel, hostView, pendingStart);
                        newAnim = comb != null ? comb.createAnimator() : null;
                        break;
                }
                // Unlike the cached path, this assigns even a null result.
                currentAnimator = newAnim;
            }
        } else {
            GiftTrayLogger.log("GiftTrayAnimationManager",
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("cache hit, ").append(type)));

            if (anim instanceof PassageAnimationObjects) {
                PassageAnimationObjects entry = (PassageAnimationObjects) anim;
                ObjectAnimator objAnim = entry.animator;
                if (objAnim != null) {
                    // A cached passage animator keeps its target and only takes the duration for
                    // this gift and type.
                    objAnim.setDuration(DensityHelper.getDuration(gift, type));
                }
            } else if (anim instanceof ComboAnimationObjects) {
                // Combo phases are scaled from one base duration: the first phase uses 200 and the
                // middle and last phases use 100 as the scale argument.
                int baseDuration = DensityHelper.getDuration(gift, GiftTrayAnimationType.COMB);
                int firstDuration = DensityHelper.scaleDuration(200, baseDuration);
                int middleDuration = DensityHelper.scaleDuration(100, baseDuration);
                int lastDuration = DensityHelper.scaleDuration(100, baseDuration);

                ComboAnimationObjects combo = (ComboAnimationObjects) anim;

                if (combo.firstAnimators != null) {
                    for (ObjectAnimator firstAnim : combo.firstAnimators) {
                        firstAnim.setDuration((long) firstDuration);
                    }
                }
                if (combo.middleAnimator != null) {
                    combo.middleAnimator.setDuration((long) middleDuration);
                }
                if (combo.lastAnimators != null) {
                    for (ObjectAnimator lastAnim : combo.lastAnimators) {
                        lastAnim.setDuration((long) lastDuration);
                    }
                }

                ArrayList allAnimators = new ArrayList();
                if (combo.lastAnimators != null) {
                    allAnimators.addAll(combo.lastAnimators);
                }
                if (combo.firstAnimators != null) {
                    allAnimators.addAll(combo.firstAnimators);
                }
                if (combo.middleAnimator != null) {
                    allAnimators.add(combo.middleAnimator);
                }

                // Each combo animator is cancelled before setTarget so a running one stops on its
                // old view, then is pointed at the view passed in for this run.
                for (Object obj : allAnimators) {
                    ObjectAnimator animEl = (ObjectAnimator) obj;
                    animEl.cancel();
                    animEl.setTarget(view);
                }
            }

            if (anim != null) {
                Animator createdAnim2 = anim.createAnimator();
                if (createdAnim2 != null) {
                    currentAnimator = createdAnim2;
                }
            }
        }
        Animator actualAnim = currentAnimator;
        if (actualAnim != null) {
            actualAnim.start();
        }
    }

    public final void dismiss(GiftSendRecord gift, DataChannel channel, Function0<Unit> cb) {
        // With a completion callback the exit animation is built just for this call and wrapped in
        // an ActionAimListener; it is not stored in currentAnimator, so reset and stopAnimation do
        // not cancel it.
        if (cb != null) {
            ActionAimListener actionCallback = new ActionAimListener(cb);
            PassageAnimationObjects exitAnim = DensityHelper.buildExitAnimation(hostView, actionCallback, gift, channel, false);
            if (exitAnim != null) {
                Animator anim = exitAnim.createAnimator();
                if (anim != null) {
                    anim.start();
                }
            }
        } else {
            // Without a callback the exit goes through playAnimation and may use exitCache; view
            // is null because exit objects are not retargeted.
            playAnimation(gift, channel, GiftTrayAnimationType.EXIT, null);
        }
    }

    public final void reset() {
        Animator anim = currentAnimator;
        boolean isRunning = anim != null && anim.isRunning();

        // Listeners are removed before cancel so the Animator cancel and end callbacks do not
        // reach the tray listener; an animator that is not running is left untouched.
        if (isRunning) {
            if (currentAnimator != null) {
                currentAnimator.removeAllListeners();
            }
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
            currentAnimator = null;
        }
        Runnable runnable = pendingStart;
        if (runnable != null) {
            // The handler is null when the host view is detached, so nothing is unposted then, but
            // pendingStart is still cleared.
            Handler handler = hostView.getHandler();
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
        }
        pendingStart = null;
    }

    public final void stopAnimation() {
        Animator animator = currentAnimator;
        // isStarted is also true during a start delay; the listener is told of the exit before its
        // callbacks are removed and the animator cancelled, and currentAnimator is kept.
        if (animator != null && animator.isStarted()) {
            callback.onExit();
            if (currentAnimator != null) {
                currentAnimator.removeAllListeners();
            }
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
        }
    }
}
