/*
 * Reacts to lifecycle events for a GiftBeaconBubbleLeaf. On start it subscribes the leaf to
 * sponsorship events, keeps that subscription in the leaf's lifecycle helper, and records the
 * start time. On end it disposes those subscriptions, clears the bubble container's tag, and hides
 * the root and any shown view. Any other event throws.
 */
package app.ui;

import Y.LiveCallbackConsumer2;

import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GiftBeaconBubbleObserver implements LeafLifecycleObserver {
    public final GiftBeaconBubbleLeaf leaf;

    public GiftBeaconBubbleObserver(GiftBeaconBubbleLeaf leaf) {
            this.leaf = leaf;
        }

    @Override
    public final void onStateChanged(BannerPanelSetter setter, LeafLifecycleEvent event) {
            switch(event) {
                case ON_START: {
                    GiftBeaconBubbleLeaf leaf = this.leaf;
                    Logger.info("GiftBeaconBubbleLeaf", "doOnParentStart: ");
                    leaf.lifecycleHelper.add(EventBus.getInstance().observe(GiftSponsorshipEvent.class).subscribe(new LiveCallbackConsumer2(leaf, 192)));
                    // uptimeMillis counts from boot and is not affected by wall-clock changes.
                    leaf.lastUpdateTime = SystemClock.uptimeMillis();
                    return;
                }

                case ON_END: {
                    GiftBeaconBubbleLeaf leaf1 = this.leaf;
                    Logger.debug("GiftBeaconBubbleLeaf", "doOnParentEnd: ");
                    leaf1.lifecycleHelper.dispose();
                    View container = leaf1.incentiveBubbleContainer;
                    if (container != null) {
                        container.setTag(null);
                    }

                    // Hiding the views and clearing shownView happen only when the root exists;
                    // with no root, shownView keeps its value.
                    ConstraintLayout root = leaf1.rootView;
                    if (root != null) {
                        // 8 matches View.GONE.
                        ViewUtils.setVisibility(8, root);
                        View shown = leaf1.shownView;
                        if (shown != null) {
                            ViewUtils.changeVisibility(8, shown);
                        }

                        leaf1.shownView = null;
                    }

                    return;
                }

                default:
                    throw new NoWhenBranchException();
            }
        }
    }
