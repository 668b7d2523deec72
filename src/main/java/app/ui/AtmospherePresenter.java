/*
 * Chooses which atmosphere tag to show on a promotion view, with at most one presenter per tag
 * type, and builds the tracking parameters for the shown tag. Tag lists arrive through
 * resetTagList or syncTagList, which use createHandler to register each presenter both in
 * handlersByType, for lookup by type, and in handlerQueue, for ordered fallback.
 * refreshAtmosphereTag and showTagAsPriority ask presenters to prepare animations and store the
 * winner's tag in currentTag. They increment labelOrder when the visible tag changes and hide
 * every other registered handler. buildLabelParams reads currentTag and labelOrder, so it
 * describes whatever the last refresh selected; the list and refresh entry points do nothing while
 * the atmosphereEnable setting is off.
 */
package app.ui;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.PinCardRefactorSettings;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Controller over a ViewGroup whose data is a list of AtmosphereTag; its key/value parameters come
 * from getSecondaryParams, since getPrimaryParams returns null.
 */
public final class AtmospherePresenter extends PromotionControllerBase<ViewGroup, List<? extends AtmosphereTag>>
        implements MutableKeyValueSource {

    /**
     * Being final and true, this leaves the choice between newer and older presenter classes in
     * createHandler to the ConfigCache value alone.
     */
    public final boolean newTagEnabled = true;

    /**
     * Maps currentTag's tagType to a label_type string in an insertion-ordered map, and returns an
     * empty map when no tag is current; for example type 2 with count 7 gives label_type onlyleft
     * and label_number 7.
     */
    public Map<String, String> buildLabelParams(boolean containLabelOrder) {
        String labelType;
        Number labelNumber = null;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (currentTag != null) {
            AtmosphereTag tag = currentTag;
            if (tag.tagType != null && tag.tagType == 4) {
                labelType = "xxx_sold";
            } else if (tag.tagType != null && tag.tagType == 1) {
                labelType = "hot";
            } else if (tag.tagType != null && tag.tagType == 2) {
                labelType = "onlyleft";
            } else if (tag.tagType != null && tag.tagType == 3) {
                labelType = "top_sales";
            } else if (tag.tagType != null && tag.tagType == 5) {
                // Flash-sale tags report label_number -1 instead of their count.
                labelNumber = -1;
                // Picks one of three flash-sale labels: stock in stock gives the only-left label;
                // otherwise a count above threshold gives live_flash_sale_tag, e.g. count 10 with
                // threshold 5, and a count at or below it gives live_flash_sale.
                if (currentTag == null
                        || currentTag.stock == null
                        || !currentTag.stock.isInStock()) {
                    labelType =
                            (currentTag == null || currentTag.count <= currentTag.threshold)
                                    ? "live_flash_sale"
                                    : "live_flash_sale_tag";
                } else {
                    labelType = "live_flash_sale_only_left_tag";
                }
            } else {
                // Unrecognised or null types still emit every key, with an empty label_type.
                labelType = "";
            }
            params.put("label_type", labelType);
            if (labelNumber == null) {
                // All types other than 5 report the tag's count as label_number.
                labelNumber = currentTag != null ? currentTag.count : 0L;
            }
            params.put("label_number", labelNumber.toString());
            if (containLabelOrder) {
                // labelOrder is incremented by the refresh methods before they call this, so the
                // order reflects the newly shown tag.
                params.put("label_order", String.valueOf(labelOrder));
            }
            params.put("creator_limit_type", String
                    .valueOf(currentTag != null ? currentTag.creatorLimitType : 0));
            // activity_id falls back to 0 when the tag has no flashSaleId.
            params.put("activity_id",
                    String.valueOf(currentTag != null && currentTag.flashSaleId != null
                            ? currentTag.flashSaleId
                            : 0L));
        }
        return params;
    }

    @Override
    public Map<String, String> getPrimaryParams() {
        return null;
    }

    @Override
    public Map<String, String> getSecondaryParams() {
        // Secondary parameters always include label_order.
        return buildLabelParams(true);
    }

    @Override
    public void release() {
    }

    /**
     * Builds the presenter for a tag type, stores it under that type and appends it to
     * handlerQueue, so queue order equals creation order, which is the order the refresh methods
     * fall back through. Types outside 1 to 5 return null and register nothing; callers look the
     * type up first before calling this.
     */
    public AtmosphereTagPresenter createHandler(int type) {
        AtmosphereTagPresenter tagHandler;
        switch (type) {
            case 1:
                // A config value of 1 selects the newer presenter variants for types 1, 2 and 3.
                if (newTagEnabled && 1 == ((Number) ConfigCache.lazyValue.getValue()).intValue()) {
                    tagHandler = new HotSaleTag2(type, view);
                } else {
                    tagHandler = new HotSaleTagV2Presenter(type, view);
                }
                tagHandler.availableWidth = tagSize;
                handlersByType.put(type, tagHandler);
                handlerQueue.add(tagHandler);
                // Every handler shares the single eventListener instance as its marginTopProvider.
                tagHandler.marginTopProvider = eventListener;
                return tagHandler;
            case 2:
                if (newTagEnabled && 1 == ((Number) ConfigCache.lazyValue.getValue()).intValue()) {
                    tagHandler = new LowStockTag2(type, view);
                } else {
                    tagHandler = new LowStockFrameTag(type, view);
                }
                tagHandler.availableWidth = tagSize;
                handlersByType.put(type, tagHandler);
                handlerQueue.add(tagHandler);
                tagHandler.marginTopProvider = eventListener;
                return tagHandler;
            case 3:
                if (newTagEnabled && 1 == ((Number) ConfigCache.lazyValue.getValue()).intValue()) {
                    tagHandler = new HotSaleTagV2(type, view);
                } else {
                    tagHandler = new TopSaleTag(type, view);
                }
                tagHandler.availableWidth = tagSize;
                handlersByType.put(type, tagHandler);
                handlerQueue.add(tagHandler);
                tagHandler.marginTopProvider = eventListener;
                return tagHandler;
            case 4:
                tagHandler = new SoldOrderTagPresenter(type, view);
                tagHandler.availableWidth = tagSize;
                handlersByType.put(type, tagHandler);
                handlerQueue.add(tagHandler);
                tagHandler.marginTopProvider = eventListener;
                return tagHandler;
            case 5:
                // The flash-sale presenter is the only one whose availableWidth is not set to
                // tagSize.
                tagHandler = new FlashSaleCountdownPresenter(type, view);
                handlersByType.put(type, tagHandler);
                handlerQueue.add(tagHandler);
                tagHandler.marginTopProvider = eventListener;
                return tagHandler;
        }
        return null;
    }

    /**
     * Set by showTagAsPriority and cleared by resetTagList.
     */
    public boolean priorityShown;

    public AtmospherePresenter(ViewGroup view) {
        super(view);
    }

    /**
     * One presenter per tag type, keyed by types 1 to 5.
     */
    public final SparseArray<AtmosphereTagPresenter> handlersByType = new SparseArray<>();

    /**
     * Calls hide(false) on every registered handler and forgets currentTag, but leaves the
     * handlers and their tag data registered.
     */
    public void resetAllHandlers() {
        int size = handlersByType.size();
        for (int i = 0; i < size; ++i) {
            int key = handlersByType.keyAt(i);
            AtmosphereTagPresenter handler = handlersByType.valueAt(i);
            handler.hide(false);
        }
        currentTag = null;
    }

    /**
     * 82 dp converted to pixels, given as availableWidth to handlers for types 1 to 4.
     */
    public float tagSize = DpConverter.dpToPx(82);
    /**
     * Tag of the handler the last refresh chose to show, or null when none is shown.
     */
    public AtmosphereTag currentTag;
    public int labelOrder;
    public MarginTopProvider eventListener = new MarginProvider();

    /**
     * Stores data on the handler for the type, creating it if needed; unknown types are ignored,
     * and neither the view nor currentTag is touched.
     */
    public void updateTagData(int tagType, AtmosphereTag data) {
        AtmosphereTagPresenter handler = handlersByType.get(tagType);
        if (handler == null) {
            handler = createHandler(tagType);
            if (handler == null) {
                return;
            }
        }
        handler.tag = data;
    }

    /**
     * Iteration order used when searching for a fallback tag to show.
     */
    public final TagQueue2<AtmosphereTagPresenter> handlerQueue = new TagQueue2<>(new LinkedList<>());

    /**
     * Keeps the presenter of the shown tag, drops every other handler and creates handlers for the
     * new list's types. The kept presenter becomes first in the queue; e.g. shown type 2 and new
     * types [3, 2, 1] give queue [2, 3, 1], with handler 2 taking the new type-2 tag.
     */
    public void syncTagList(List<? extends AtmosphereTag> tagList) {
        if (!PinCardRefactorSettings.get().atmosphereEnable) {
            return;
        }
        // When nothing is shown, existing handlers are kept and only missing types are added.
        AtmosphereTag lastTag = currentTag;
        if (lastTag != null) {
            AtmosphereTagPresenter tagPresenter =
                    handlersByType.get(lastTag.tagType);
            handlersByType.clear();
            handlerQueue.clear();
            handlersByType.put(lastTag.tagType, tagPresenter);
            handlerQueue.add(tagPresenter);
            // First tag in the new list with the same type as the shown one
            AtmosphereTag firstTag = null;
            for (AtmosphereTag candidate : tagList) {
                if (candidate.tagType == tagPresenter.type) {
                    firstTag = candidate;
                    break;
                }
            }
            // If the new list has no tag of the shown type, the kept presenter keeps its previous
            // tag.
            if (firstTag != null) {
                tagPresenter.tag = firstTag;
            }
        }
        // Only the first tag of each type gets a handler; later tags of a type already registered
        // are skipped.
        for (AtmosphereTag tag : tagList) {
            if (handlersByType.get(tag.tagType) == null) {
                AtmosphereTagPresenter handler = createHandler(tag.tagType);
                if (handler != null) {
                    handler.tag = tag;
                }
            }
        }
    }

    /**
     * Full rebuild: hides everything, discards all handlers, creates handlers from the list and
     * restarts labelOrder and priorityShown.
     */
    public void resetTagList(List<? extends AtmosphereTag> tagList) {
        if (!PinCardRefactorSettings.get().atmosphereEnable) {
            return;
        }
        // Must run before the clears, since it hides through the registered handlers.
        resetAllHandlers();
        handlerQueue.clear();
        handlersByType.clear();
        for (AtmosphereTag tag : tagList) {
            if (handlersByType.get(tag.tagType) == null) {
                AtmosphereTagPresenter handler = createHandler(tag.tagType);
                if (handler != null) {
                    handler.tag = tag;
                }
            }
        }
        labelOrder = 0;
        currentTag = null;
        priorityShown = false;
    }

    /**
     * Stores data on the handler for tagType, then re-decides what is shown. Display changes only
     * when nothing is shown, the shown tag has the same type, or overlay is true; otherwise the
     * data is stored and the result keeps needShow false. When isSoldOut is true, types other than
     * 5 are not shown.
     */
    public AtmosphereTagRefreshResult refreshAtmosphereTag(
            int tagType,
            AtmosphereTag data,
            boolean overlay,
            long delay,
            boolean isSoldOut,
            List<Animator> animationList) {
        AtmosphereTagRefreshResult result = new AtmosphereTagRefreshResult(null);
        if (PinCardRefactorSettings.get().atmosphereEnable) {
            // Type of the handler chosen to show; 0 matches no registered key, so when nothing
            // wins, the final loop hides every handler.
            int tag = 0;
            AtmosphereTagPresenter current = handlersByType.get(tagType);
            if (current == null) {
                current = createHandler(tagType);
            }
            if (current != null) {
                AtmosphereTag tagData = null;
                if (data != null) {
                    // An update without stock inherits the stock the handler already held, so
                    // refreshing a flash-sale tag does not drop its stock.
                    if (data.stock == null) {
                        AtmosphereTag existing = current.tag;
                        data.stock = (existing != null ? existing.stock : null);
                    }
                    tagData = data;
                }
                // Null data clears the handler's tag, which makes the branch below hide it.
                current.tag = tagData;
            }
            AtmosphereTag currentTag2 = currentTag;

            // E.g. type 1 shown and a type 2 refresh without overlay: the new data is only stored
            // and type 1 stays visible.
            if (currentTag2 == null || currentTag2.tagType == tagType || overlay) {
                currentTag = null;
                if (current != null) {
                    // The requested type is tried first, with the caller's delay, if it has data
                    // and is either flash sale or not sold out.
                    if (current.tag != null && (tagType == 5 || !isSoldOut)) {
                        TagAnimationResult prepared = current.prepareAnimations(delay, animationList);
                        PaymentLogger2.log("refreshAtmosphereTag1 type = " + tagType
                                + " ,overlay = " + overlay + ",  needShow = " + prepared.needShow + " ,showChanged = " + prepared.showChanged);
                        if (prepared.needShow) {
                            currentTag = current.tag;
                            if (prepared.showChanged) {
                                // Incremented before buildLabelParams so the returned params carry
                                // the new order.
                                labelOrder++;
                                result.showChanged = true;
                                result.params = buildLabelParams(true);
                            }
                            result.needShow = true;
                            tag = current.type;
                        } else {
                            currentTag = null;
                        }
                    } else {
                        PaymentLogger2.log("refreshAtmosphereTag data is null");
                        current.hide(false);
                        currentTag = null;
                    }
                }
                // Fallback: walks the queue in order, skipping handlers with no data, the
                // requested type and, when sold out, non-flash-sale types; the first whose
                // prepareAnimations reports needShow wins, with zero delay.
                if (!result.needShow) {
                    Iterator<AtmosphereTagPresenter> it = handlerQueue.iterator();
                    while (it.hasNext()) {
                        AtmosphereTagPresenter item = it.next();
                        if (item.tag == null || item.type == tagType || (item.type != 5 && isSoldOut)) {
                            PaymentLogger2.log("refreshAtmosphereTag no need handle, type = " + item.type + ", data = " + item.tag + ", isSoldOut = " + isSoldOut);
                        } else {
                            TagAnimationResult prepared2 = item.prepareAnimations(0L, animationList);
                            PaymentLogger2.log("refreshAtmosphereTag2 type = " + item.type + ", needShow = " + prepared2.needShow + " ,showChanged = " + prepared2.showChanged);
                            if (prepared2.needShow) {
                                currentTag = item.tag;
                                if (prepared2.showChanged) {
                                    labelOrder++;
                                    result.showChanged = true;
                                    result.params = buildLabelParams(true);
                                }
                                tag = item.type;
                                result.needShow = true;
                                break;
                            }
                        }
                    }
                }
                // Hides every handler except the chosen type.
                int size = handlersByType.size();
                for (int i = 0; i < size; ++i) {
                    int key = handlersByType.keyAt(i);
                    AtmosphereTagPresenter handler = handlersByType.valueAt(i);
                    if (key != tag) {
                        handler.hide(false);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Shows the first queued handler with data whose prepareAnimations reports needShow, using
     * zero delay and a null animation list, and hides the rest. Unlike refreshAtmosphereTag, it
     * ignores sold-out state and also returns the chosen tag.
     */
    public AtmosphereTagRefreshResult showTagAsPriority() {
        priorityShown = true;
        AtmosphereTagRefreshResult result = new AtmosphereTagRefreshResult(null);
        if (!PinCardRefactorSettings.get().atmosphereEnable) {
            return result;
        }
        int tag = 0;
        Iterator<AtmosphereTagPresenter> it = handlerQueue.iterator();
        while (it.hasNext()) {
            AtmosphereTagPresenter item = it.next();
            if (item.tag == null) {
                PaymentLogger2.logWarning("showAtmosphereTagAsPriority getData is null, type = " + item.type);
                // Handlers without data are hidden as they are passed; a later winner sets
                // currentTag again.
                item.hide(false);
                currentTag = null;
            } else {
                TagAnimationResult prepared = item.prepareAnimations(0L, null);
                PaymentLogger2.log("showAtmosphereTagAsPriority type = " + item.type + ",needShow = " + prepared.needShow + " ,showChanged = " + prepared.showChanged);
                if (prepared.needShow) {
                    currentTag = item.tag;
                    if (prepared.showChanged) {
                        labelOrder++;
                        result.showChanged = true;
                        result.params = buildLabelParams(true);
                    }
                    tag = item.type;
                    result.needShow = true;
                    result.tag = item.tag;
                    break;
                }
            }
        }
        int size = handlersByType.size();
        for (int i = 0; i < size; ++i) {
            int key = handlersByType.keyAt(i);
            AtmosphereTagPresenter handler = handlersByType.valueAt(i);
            if (key != tag) {
                handler.hide(false);
            }
        }
        return result;
    }

    /**
     * Acts only when the shown tag is a flash sale: it puts the new stock on that same tag object
     * and reruns refreshAtmosphereTag for type 5 with no overlay and zero delay. Since the shown
     * type matches, the display decision is always re-run; in every other case it returns null
     * rather than an empty result.
     */
    public AtmosphereTagRefreshResult refreshFlashSaleStock(FlashSaleAtmosphereStock stock, List<Animator> animatorList, boolean isSoldOut) {
        boolean z = true;
        if (currentTag == null || currentTag.tagType != 5) {
            z = false;
        }
        if (z) {
            AtmosphereTag newData = currentTag != null ? currentTag : null;
            if (newData != null) {
                newData.stock = stock;
            } else {
                newData = null;
            }
            return refreshAtmosphereTag(5, newData, false, 0L, isSoldOut, animatorList);
        }
        return null;
    }

    // Applies the default values of the arguments whose bits are set in mask.
    public static AtmosphereTagRefreshResult refreshAtmosphereTag$default(AtmospherePresenter presenter, int tagType, AtmosphereTag data, boolean overlay, long delay, boolean isSoldOut, List animationList, int mask) {
        // Bit 8 resets delay, bit 16 isSoldOut and bit 32 animationList; e.g. mask 24 gives zero
        // delay and not sold out while keeping the given list. tagType, data and overlay are
        // always passed through.
        if ((mask & 8) != 0) {
            delay = 0;
        }
        if ((mask & 16) != 0) {
            isSoldOut = false;
        }
        if ((mask & 32) != 0) {
            animationList = null;
        }
        return presenter.refreshAtmosphereTag(tagType, data, overlay, delay, isSoldOut, animationList);
    }
}
