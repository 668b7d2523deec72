/*
 * Gathers MaskElement objects out of the view trees of guest spots. collectElements walks one spot
 * entry and pools the elements of each LayoutBizView it contains. collectElementsByType reaches
 * the current link room state through the multi-guest service, walks every spot in its full render
 * info, and keeps only elements of a requested type. Both return a new list, empty when nothing is
 * found.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MaskElementCollector {
    /**
     * Elements are appended in the order ViewGroupSequence yields the views; views that are not
     * LayoutBizView are skipped, so an entry without any returns an empty list.
     */
    public static final List<MaskElement> collectElements(GuestSpotEntry guestSpotEntry) {
        ArrayList result = new ArrayList();

        // hasNext and next are called through a ViewIterator cast, so the sequence must hand back
        // that iterator type or the cast throws ClassCastException.
        Iterator viewGroupIterator = new ViewGroupSequence(guestSpotEntry).iterator();
        while (((ViewIterator) viewGroupIterator).hasNext()) {
            View view = (View) ((ViewIterator) viewGroupIterator).next();
            if (view instanceof LayoutBizView) {
                LayoutBizView layoutBizView = (LayoutBizView) view;
                result.addAll(layoutBizView.getAllElements());
            }
        }
        return result;
    }

    /**
     * The chain controller, state, render result, full info and spot list is followed link by
     * link; any null link, or a state of another type, ends the search with an empty list instead
     * of an error.
     */
    public static final List<MaskElement> collectElementsByType(ElementType3 elementType) {
        ArrayList result = new ArrayList();
        LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service()
                .getLinkRoomController();
        CoHostDelegate linkRoomState = null;
        if (linkRoomController != null) {
            linkRoomState = linkRoomController.getLinkRoomState();
        }
        // instanceof is false for null, so this also covers a missing controller or state.
        if (linkRoomState instanceof DarkThemeConfig) {
            DarkThemeConfig darkThemeConfig = (DarkThemeConfig) linkRoomState;
            if (darkThemeConfig != null) {
                ExternalLinkMicLayoutRenderResult renderResult = darkThemeConfig.getRenderResult();
                if (renderResult != null) {
                    ExternalLinkMicLayoutRenderInfo fullInfo = renderResult.fullInfo;
                    if (fullInfo != null) {
                        List<GuestSpotEntry> spotEntries = fullInfo.spotEntries;
                        if (spotEntries != null) {
                            Iterator spotIterator = spotEntries.iterator();
                            while (spotIterator.hasNext()) {
                                // Each spot entry is handled as a ViewGroup; an entry that is not
                                // one throws ClassCastException.
                                ViewGroup guestSpotEntry = (ViewGroup) spotIterator.next();
                                Iterator viewGroupIterator = new ViewGroupSequence(guestSpotEntry).iterator();
                                while (viewGroupIterator.hasNext()) {
                                    View view = (View) viewGroupIterator.next();
                                    if (view instanceof LayoutBizView) {
                                        LayoutBizView layoutBizView = (LayoutBizView) view;
                                        // Map keys are ignored: every value is iterated as a
                                        // collection of MaskElement, so matches under all keys are
                                        // pooled together.
                                        Iterator entryIterator = layoutBizView.elementMap.entrySet().iterator();
                                        ArrayList allElements = new ArrayList();
                                        while (entryIterator.hasNext()) {
                                            Iterable elementList = (Iterable) ((Map.Entry) entryIterator.next()).getValue();
                                            ArrayList matchingElements = new ArrayList();
                                            Iterator elementIterator = elementList.iterator();
                                            while (elementIterator.hasNext()) {
                                                Object element = elementIterator.next();
                                                // Types are compared by reference; for example, with
                                                // elementType X, values [X, Y] under one key and [X]
                                                // under another contribute two elements.
                                                if (((MaskElement) element).getElementType() == elementType) {
                                                    matchingElements.add(element);
                                                }
                                            }
                                            // Matches from each map entry are added to
                                            // allElements, which joins result once per
                                            // LayoutBizView, so order runs by spot, then view,
                                            // then map iteration order.
                                            allElements.addAll(matchingElements);
                                        }
                                        result.addAll(allElements);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
}
