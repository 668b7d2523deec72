/*
 * Decides whether a prepared icon-and-text view fits in the search bar and, if not, how to fall
 * back. invoke reads the wrapper from resultRef, measures the width it needs and compares it with
 * the room left after the start element. A view that fits goes to ViewAddCallback; one that does
 * not is hidden, laid out through IconTextPlacementTask, or first shrunk to its icon, as the
 * info's priority says. Both helpers share the IconTextState, container and listener captured
 * here.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.search.model.IconTextInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IconTextLayoutTask extends LambdaBase implements Function0 {

    public final IconTextState state;
    public final ViewGroup container;
    public final TextView textView;
    /**
     * Read only when invoke runs, so whatever wrapper was stored in the box by then is the one
     * laid out.
     */
    public final ValueBox<SearchIconTextViewWrapper> resultRef;
    public final SugItemListener listener;
    public final IconTextInfo iconInfo;
    public final SearchBarElementInfo bounds;

    public IconTextLayoutTask(IconTextState state, ViewGroup container, TextView textView,
                              ValueBox<SearchIconTextViewWrapper> resultRef, SugItemListener listener,
                              IconTextInfo iconInfo, SearchBarElementInfo bounds) {
        super(0);
        this.state = state;
        this.container = container;
        this.textView = textView;
        this.resultRef = resultRef;
        this.listener = listener;
        this.iconInfo = iconInfo;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke() {
        IconTextState localState = state;
        ViewGroup localContainer = container;
        TextView localTextView = textView;
        SearchIconTextViewWrapper result = resultRef.element;
        SugItemListener localListener = listener;
        IconTextInfo localIconInfo = iconInfo;
        SearchBarElementInfo localBounds = bounds;
        try {
            // Nothing is laid out when the container already holds a child or any needed bound is
            // missing or not positive; IconTextPlacementTask adds its view to this container, so a
            // later run stops here.
            if (localContainer.getChildCount() > 0 ||
                    localBounds == null ||
                    localBounds.bgWidth <= 0 ||
                    localBounds.availableWidth <= 0 ||
                    localBounds.spacing <= 0 ||
                    localBounds.endElementWidth <= 0) {
                // fall through
            } else {
                ViewUtils5.setAlpha(result.view, 0.5F);
                int bgWidth = localBounds.bgWidth;
                int bgLeft = localBounds.availableWidth;
                int leftOverride = localBounds.startElementWidth;

                View view = result.view;
                // A view not yet measured reports width 0, so it is measured with unspecified
                // constraints first to get its natural width.
                if (view.getMeasuredWidth() == 0) {
                    view.measure(0, 0);
                }

                // The needed width is the natural width plus a gap converted from cachedDensity.
                int neededWidth = view.getMeasuredWidth() +
                        DimensionUtils2.toPx(DpConverter2.toDp(IconTextViews.cachedDensity));
                // Room left after the start element; for example an available width of 300 and a
                // start element of 120 leave 180, so a view needing 200 goes to the priority
                // switch.
                int remaining = bgLeft - leftOverride;

                if (bgLeft != 0 && leftOverride != 0) {
                    ViewAddCallback viewAdd = new ViewAddCallback(
                            bgWidth, localBounds, leftOverride,
                            localState, localContainer, localListener, localTextView);
                    IconTextPlacementTask placementTask = new IconTextPlacementTask(
                            localState, localBounds, localTextView, localContainer, localListener);

                    if (remaining < neededWidth) {
                        IconPlacement placement = IconTextViews.getPromotionTextPriority(localIconInfo);
                        switch (placement) {
                            case QUERY:
                                ViewVisibilityUtils.hide(localContainer);
                                break;
                            case LABEL:
                                placementTask.invoke(neededWidth, result);
                                break;
                            // Text-only content has no icon to fall back on, so it is hidden;
                            // otherwise the icon-only form is measured again and placed by the
                            // same fits-or-not rule.
                            case ICON: {
                                if (result.contentType == ContentType3.TEXT) {
                                    ViewVisibilityUtils.hide(localContainer);
                                } else {
                                    SearchIconTextViewWrapper iconOnly = IconTextViews.toIconOnly(result);
                                    iconOnly.view.measure(0, 0);
                                    int iconWidth = iconOnly.view.getMeasuredWidth() +
                                            DimensionUtils2.toPx(DpConverter2.toDp(IconTextViews.cachedDensity));
                                    // iconType and iconContent are taken from the icon-only
                                    // wrapper, not from the original result.
                                    IconTextViews.fillTrackState(localState, localIconInfo, iconOnly);
                                    if (remaining < iconWidth) {
                                        placementTask.invoke(iconWidth, iconOnly);
                                    } else {
                                        viewAdd.invoke(iconWidth, iconOnly);
                                    }
                                }
                                break;
                            }
                            default:
                                throw new NoWhenBranchException();
                        }
                    } else {
                        viewAdd.invoke(neededWidth, result);
                    }
                }
            }

            // Any Throwable from the steps above, including one from a null wrapper, is caught and
            // wrapped in a Result that is not kept; invoke then returns Unit either way.
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result.constructor_impl(new ResultFailure(e));
        }
        return Unit.INSTANCE;
    }
}
