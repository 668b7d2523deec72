/*
 * Groups several small feed and accessibility actions in one Function0, chosen by kind and applied
 * to the captured owner and subject. Kinds 0 and 1 serve a seek bar presenter: one finds a view
 * under its root, the other makes a progress listener. Kinds 2 and 4 build an identifying string
 * for a video cell. Kind 3 fills an accessibility node with the cell's custom actions, and kinds 5
 * and 6 remove a node from a view tree manager. The constructor used must store objects in the
 * order that the chosen kind's casts expect.
 */
package Y;

import app.ui.AccessibilityActionSettings;
import app.ui.BasePresenter;
import app.ui.CellAccessibilityAction;
import app.ui.CommonExtensions;
import app.ui.FeedCellAccessibilityDelegate;
import app.ui.NodeRegistry;
import app.ui.PlayerProgressListener;
import app.ui.SeekbarPresenter;
import app.ui.StringBuilderUtils;
import app.ui.ViewNode;
import app.ui.ViewTreeManager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NodeAccessibilityFunction implements Function0 {
    public final int kind;
    public Object owner;
    public Object subject;

    /**
     * Stores the manager as owner and the node as subject, the layout that kinds 5 and 6 cast to.
     */
    public NodeAccessibilityFunction(ViewTreeManager viewTreeManager, ViewNode viewNode, Context context, int kind) {
        this.kind = kind;
        this.owner = viewTreeManager;
        this.subject = viewNode;
    }

    /**
     * The storage order depends on kind. Kind 0 puts the registry in owner and the presenter in
     * subject, matching case 0's casts; any other kind stores the presenter first, matching case
     * 1.
     */
    public NodeAccessibilityFunction(SeekbarPresenter seekbarPresenter, NodeRegistry nodeRegistry, int kind) {
        this.kind = kind;
        if (kind != 0) {
            this.owner = seekbarPresenter;
            this.subject = nodeRegistry;
            return;
        }
        this.owner = nodeRegistry;
        this.subject = seekbarPresenter;
    }

    /**
     * The caller must pass owner and subject in the order that the chosen kind's casts expect, or
     * invoke throws ClassCastException.
     */
    public NodeAccessibilityFunction(Object owner, Object subject, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                NodeRegistry nodeRegistry = (NodeRegistry) this.owner;
                BasePresenter presenter = (SeekbarPresenter) this.subject;
                nodeRegistry.getClass();
                // The getClass call above throws NullPointerException if the registry is null,
                // before the lookup. The view is found under the presenter's root view.
                return presenter.getRootView().findViewById(R.id.tb7);
            }
            case 1:
                // A new listener is created on every call rather than cached.
                return new PlayerProgressListener((SeekbarPresenter) this.owner, (NodeRegistry) this.subject);
            case 2: {
                VideoViewCell videoViewCell = (VideoViewCell) this.owner;
                Aweme aweme = (Aweme) this.subject;
                GradientDrawable gradientDrawable = VideoViewCell.bottomGradientDrawable;
                videoViewCell.getClass();
                // Builds an "aid/hash" key and uses "N" when there is no Aweme. For example, aid
                // "123" with hash 456 gives "123/456", and a null Aweme gives "N/456".
                return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(aweme != null ? aweme.getAid() : "N").append("/").append(videoViewCell.hashCode()));
            }
            case 3: {
                FeedCellAccessibilityDelegate feedCellAccessibilityDelegate = (FeedCellAccessibilityDelegate) this.owner;
                AccessibilityNodeInfoCompat accessibilityNodeInfoCompat = (AccessibilityNodeInfoCompat) this.subject;
                String str;
                feedCellAccessibilityDelegate.getClass();
                // The requested flag is set before the enabled check, so it is raised even when
                // the actions are switched off.
                AccessibilityActionSettings.requested = Boolean.TRUE;
                // Adds the cell's custom accessibility actions to the node
                if (((Boolean) AccessibilityActionSettings.enabled.getValue()).booleanValue()) {
                    // Ready cells get the q5 action and others the q4 one. Each action is stored
                    // on the cell and added only when getFormattedItem returns non-null.
                    if (feedCellAccessibilityDelegate.cell.isReady) {
                        VideoViewCell videoViewCell = feedCellAccessibilityDelegate.cell;
                        videoViewCell.listenerOne = videoViewCell.getFormattedItem(R.id.q5, (int) R.string.azd, (String) null);
                        CellAccessibilityAction action = feedCellAccessibilityDelegate.cell.listenerOne;
                        if (action != null) {
                            accessibilityNodeInfoCompat.addAction(action);
                        }
                    } else {
                        VideoViewCell videoViewCell2 = feedCellAccessibilityDelegate.cell;
                        videoViewCell2.listenerTwo = videoViewCell2.getFormattedItem(R.id.q4, (int) R.string.azc, (String) null);
                        CellAccessibilityAction action2 = feedCellAccessibilityDelegate.cell.listenerTwo;
                        if (action2 != null) {
                            accessibilityNodeInfoCompat.addAction(action2);
                        }
                    }
                    VideoViewCell videoViewCell3 = feedCellAccessibilityDelegate.cell;
                    // This action is rebuilt on every call while the feature is enabled, whatever
                    // the cell state.
                    videoViewCell3.listenerThree = videoViewCell3.getFormattedItem(R.id.q3, (int) R.string.azf, (String) null);
                    CellAccessibilityAction action3 = feedCellAccessibilityDelegate.cell.listenerThree;
                    if (action3 != null) {
                        accessibilityNodeInfoCompat.addAction(action3);
                    }
                    VideoViewCell videoViewCell4 = feedCellAccessibilityDelegate.cell;
                    // listenerFour is rebuilt only when the item came from page 1 or a panel other
                    // than index 0 is showing. Otherwise the value left from an earlier call stays
                    // and may still be added below.
                    boolean fromPage = videoViewCell4.awemeFromPage == 1;
                    boolean notFirstPanel = videoViewCell4.getPanelAbility() != null && feedCellAccessibilityDelegate.cell.feedPanelAbility.getCurrentIndex() != 0;
                    if (fromPage || notFirstPanel) {
                        VideoViewCell videoViewCell5 = feedCellAccessibilityDelegate.cell;
                        videoViewCell5.listenerFour = videoViewCell5.getFormattedItem(R.id.q6, (int) R.string.azg, (String) null);
                    }
                    CellAccessibilityAction action4 = feedCellAccessibilityDelegate.cell.listenerFour;
                    if (action4 != null) {
                        accessibilityNodeInfoCompat.addAction(action4);
                    }
                    VideoViewCell videoViewCell6 = feedCellAccessibilityDelegate.cell;
                    videoViewCell6.listenerFive = videoViewCell6.getFormattedItem(R.id.q0, (int) R.string.azb, (String) null);
                    CellAccessibilityAction action5 = feedCellAccessibilityDelegate.cell.listenerFive;
                    if (action5 != null) {
                        accessibilityNodeInfoCompat.addAction(action5);
                    }
                    // The q2 action is offered only when the cell has an Aweme that is not yet
                    // liked.
                    if (!(feedCellAccessibilityDelegate.cell.aweme == null || feedCellAccessibilityDelegate.cell.aweme.isLike())) {
                        VideoViewCell videoViewCell7 = feedCellAccessibilityDelegate.cell;
                        videoViewCell7.cellHolder = videoViewCell7.getFormattedItem(R.id.q2, (int) R.string.aza, (String) null);
                        CellAccessibilityAction action6 = feedCellAccessibilityDelegate.cell.cellHolder;
                        if (action6 != null) {
                            accessibilityNodeInfoCompat.addAction(action6);
                        }
                    }
                    if (feedCellAccessibilityDelegate.cell.getAvatarAbility() != null) {
                        // This action is offered only when the avatar is shown and an Aweme
                        // exists. The nickname falls back to "" when there is no author and is
                        // formatted into the resource string.
                        if (feedCellAccessibilityDelegate.cell.getAvatarAbility().isAvatarShown() && feedCellAccessibilityDelegate.cell.aweme != null) {
                            if (feedCellAccessibilityDelegate.cell.aweme.getAuthor() != null) {
                                str = feedCellAccessibilityDelegate.cell.aweme.getAuthor().getNickname();
                            } else {
                                str = "";
                            }
                            VideoViewCell videoViewCell8 = feedCellAccessibilityDelegate.cell;
                            String resourceString = videoViewCell8.getResourceString(R.string.az_);
                            if (resourceString != null) {
                                if (str != null) {
                                    resourceString = CommonExtensions.format(resourceString, new Object[]{str});
                                }
                                // cellDelegate is cleared before construction, so if the
                                // constructor throws it stays null and no avatar action is added.
                                videoViewCell8.cellDelegate = null;
                                try {
                                    videoViewCell8.cellDelegate = new CellAccessibilityAction((int) R.id.q1, resourceString);
                                } catch (Throwable ignored) {
                                }
                                CellAccessibilityAction action7 = videoViewCell8.cellDelegate;
                                if (action7 != null) {
                                    accessibilityNodeInfoCompat.addAction(action7);
                                }
                            }
                        }
                    }
                    VideoViewCell videoViewCell9 = feedCellAccessibilityDelegate.cell;
                    // These last two actions pass "2" as their format argument.
                    videoViewCell9.listenerEight = videoViewCell9.getFormattedItem(R.id.pz, (int) R.string.az9, String.valueOf(2));
                    CellAccessibilityAction action8 = feedCellAccessibilityDelegate.cell.listenerEight;
                    if (action8 != null) {
                        accessibilityNodeInfoCompat.addAction(action8);
                    }
                    VideoViewCell videoViewCell10 = feedCellAccessibilityDelegate.cell;
                    videoViewCell10.listenerNine = videoViewCell10.getFormattedItem(R.id.q7, (int) R.string.aze, String.valueOf(2));
                    CellAccessibilityAction action9 = feedCellAccessibilityDelegate.cell.listenerNine;
                    if (action9 != null) {
                        accessibilityNodeInfoCompat.addAction(action9);
                    }
                }
                // Case 3 only changes the node and the cell's action fields, so it returns null.
                return null;
            }
            case 4: {
                VideoViewCell videoViewCell = (VideoViewCell) this.owner;
                Aweme aweme = (Aweme) this.subject;
                GradientDrawable gradientDrawable = VideoViewCell.bottomGradientDrawable;
                videoViewCell.getClass();
                // Same key as case 2 but with no null guard: a null Aweme throws here.
                return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(aweme.getAid()).append("/").append(videoViewCell.hashCode()));
            }
            case 5:
                ((ViewTreeManager) this.owner).removeNode((ViewNode) this.subject);
                return Unit.INSTANCE;
            case 6:
                ((ViewTreeManager) this.owner).removeNode((ViewNode) this.subject);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
