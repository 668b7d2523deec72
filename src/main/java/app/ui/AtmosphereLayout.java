/*
 * Shows at most one atmosphere tag at a time over a pop card, chosen from the tag list or from
 * single-tag refreshes. A SparseArray maps each tag type to its presenter, and a queue keeps
 * presenters in first-seen order, which sets their priority. updateTags rebuilds both from a list,
 * refreshAtmosphereTag updates one type, and showTagWithPriority falls back to the first tag in
 * the queue that can show. currentTag and labelOrder track what is on screen, and buildLabelParams
 * turns them into string parameters. The listener hears each show and hide so the card can toggle
 * its main image.
 */
package app.ui;

import Y.ARunnableS95S0200000_29;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.PinCardRefactorSettings;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class AtmosphereLayout extends FadeableTaggedView<ViewGroup, List<? extends MediaInfo3>> implements KeyValueSource {
    /**
     * Set to a MarkerBase in the constructor; nothing in this class reads it.
     */
    public Marker9 animatorStrategy;
    /**
     * May be null, so every notification is guarded; hideAtmosphere and showAtmosphere are called
     * on it whenever currentTag changes.
     */
    public PopCardAtmosphereListener atmosphereListener;
    public float atmosphereHeight;
    /**
     * The item whose tag is visible now, or null when none is shown; buildLabelParams reads it and
     * refreshes compare its type and level.
     */
    public MediaInfo3 currentTag;
    /**
     * Counts shown-tag changes: it is incremented before params are built, so the first tag shown
     * after updateTags reports label_order 1.
     */
    public int labelOrder;
    /**
     * Cleared by updateTags and set by showTagWithPriority; this class does not read it.
     */
    public boolean pendingRefresh;
    /**
     * One presenter per tag type; the hide loops walk it to hide every presenter except the shown
     * one.
     */
    public final SparseArray<AtmosphereItemPresenter> tagsByType;
    /**
     * Holds the presenters in the order ensureTagForType created them; showTagWithPriority tries
     * them front to back. The list is wrapped as synchronized.
     */
    public final TagQueue<AtmosphereItemPresenter> tagQueue;

    public AtmosphereLayout(ViewGroup viewGroup) {
        super(viewGroup, "atmosphere_layout");
        this.animatorStrategy = new MarkerBase();
        this.tagQueue = new TagQueue<>(Collections.synchronizedList(new LinkedList<>()));
        this.tagsByType = new SparseArray<>();
        // 82 dp in pixels; it becomes availableWidth for each presenter type except flash sale
        // (type 5).
        this.atmosphereHeight = (float) DpConverter2.dpToPx(82);
    }

    @Override
    public final Map<String, String> getPrimaryParams() {
        return null;
    }

    @Override
    public final Map<String, String> getSecondaryParams() {
        return this.buildLabelParams(true);
    }

    /**
     * Builds an empty map when no tag is shown; otherwise label_type, label_number, an optional
     * label_order, flash-sale keys for type 5, and any keys parsed from the tag's extra JSON, in
     * that order.
     */
    public final Map<String, String> buildLabelParams(boolean withIndex) {
        // The LinkedHashMap keeps keys in insertion order; parsed extra keys are added last, so
        // they overwrite earlier keys with the same name.
        HashMap<String, String> params = new LinkedHashMap<>();
        MediaInfo3 tag = this.currentTag;
        if (tag != null) {
            Integer type = tag.getType();
            HashMap<String, String> extraParams = null;
            long flashSaleId = 0L;
            String labelType;
            Number labelNumber;
            // Type maps to label_type: 1 hot, 2 onlyleft, 3 top_sales, 4 xxx_sold, 5 one of three
            // flash-sale labels, 100 lowest_price, and any other type maps to an empty string.
            if (type != null && type == 4) {
                labelType = "xxx_sold";
                labelNumber = null;
            } else if (type != null && type == 1) {
                labelType = "hot";
                labelNumber = null;
            } else if (type != null && type == 2) {
                labelType = "onlyleft";
                labelNumber = null;
            } else if (type != null && type == 3) {
                labelType = "top_sales";
                labelNumber = null;
            } else if (type != null && type == 5) {
                // Flash-sale labels always report -1 as label_number instead of the tag's
                // duration.
                labelNumber = -1;
                MediaInfo3 flashTag = this.currentTag;
                AtmosphereTag atmosphereTag = flashTag instanceof AtmosphereTag ? (AtmosphereTag) flashTag : null;
                FlashSaleAtmosphereStock stock;
                // In-stock wins first; otherwise count at or below limit gives live_flash_sale.
                // For example, count 3 and limit 5 gives live_flash_sale, and count 6 gives
                // live_flash_sale_tag. A tag that is not an AtmosphereTag compares 0 with 0 and
                // gets live_flash_sale.
                boolean onlyLeft = atmosphereTag != null && (stock = atmosphereTag.stock) != null && stock.isInStock();
                if (onlyLeft) {
                    labelType = "live_flash_sale_only_left_tag";
                } else if ((atmosphereTag != null ? atmosphereTag.count : 0L) <= (atmosphereTag != null ? atmosphereTag.limit : 0L)) {
                    labelType = "live_flash_sale";
                } else {
                    labelType = "live_flash_sale_tag";
                }
            } else {
                labelType = type != null && type == 100 ? "lowest_price" : "";
                labelNumber = null;
            }
            params.put("label_type", labelType);
            if (labelNumber == null) {
                MediaInfo3 numberTag = this.currentTag;
                // For non-flash types, label_number is the tag's duration.
                labelNumber = numberTag != null ? numberTag.getDuration() : 0L;
            }
            params.put("label_number", labelNumber.toString());
            if (withIndex) {
                params.put("label_order", String.valueOf(this.labelOrder));
            }
            MediaInfo3 limitTag = this.currentTag;
            if (limitTag != null && limitTag.getType() == 5) {
                MediaInfo3 flashTag = this.currentTag;
                AtmosphereTag atmosphereTag = flashTag instanceof AtmosphereTag ? (AtmosphereTag) flashTag : null;
                // creator_limit_type defaults to 0, and activity_id defaults to 0 when the tag is
                // not an AtmosphereTag or has no flashSaleId.
                params.put("creator_limit_type", String.valueOf(atmosphereTag != null ? atmosphereTag.creatorLimitType : 0));
                if (atmosphereTag != null) {
                    Long id = atmosphereTag.flashSaleId;
                    if (id != null) {
                        flashSaleId = id;
                    }
                }
                params.put("activity_id", String.valueOf(flashSaleId));
            }
            MediaInfo3 extraTag = this.currentTag;
            if (extraTag != null) {
                String extra = extraTag.getExtra();
                if (extra != null) {
                    try {
                        Gson gson = JsonMapUtils6.getJsonMapParser();
                        ServiceLocator9.INSTANCE.getClass();
                        ServiceConfig config = ServiceLocator9.getConfig();
                        Type mapType;
                        // The config flag picks how the HashMap<String,String> target type is
                        // built: from reflected Kotlin types, or from a type token. Either way the
                        // JSON is parsed as a string-to-string map.
                        if (config != null && config.kotlinTypeEnabled) {
                            ReflectedType keyType = TypeReflection.typeOf(String.class);
                            mapType = JavaTypes.toJavaType(TypeReflection.genericTypeOf(HashMap.class, TypeProjections.invariantOf(keyType),
                                    TypeProjections.invariantOf(TypeReflection.typeOf(String.class))));
                        } else {
                            mapType = new StringMapTypeToken().getType();
                        }
                        Object parsed = GsonProtectorUtils.fromJson(gson, extra, mapType);
                        // A parse result that is not a HashMap is dropped. If parsing throws s,
                        // extraParams stays null and the map gets no extra keys.
                        extraParams = parsed instanceof HashMap ? (HashMap<String, String>) parsed : null;
                    } catch (s e) {
                        // malformed extra is ignored
                    }
                    if (extraParams != null) {
                        params.putAll(extraParams);
                    }
                }
            }
        }
        return params;
    }

    /**
     * Creates a presenter for a type, registers it in both tagsByType and tagQueue, and returns
     * it. Types 1 to 5 get dedicated presenters, and any type of 100 or more gets a
     * StaticAtmosphereView. Zero, negative and 6 to 99 return null and register nothing, so
     * callers skip those items.
     */
    public final AtmosphereItemPresenter ensureTagForType(int type) {
        AtmosphereItemPresenter view;
        switch (type) {
            case 1:
                view = new HotSaleTag(type, this.view);
                view.availableWidth = this.atmosphereHeight;
                this.tagsByType.put(type, view);
                this.tagQueue.add(view);
                return view;
            case 2:
                view = new LowStockTag(type, this.view);
                view.availableWidth = this.atmosphereHeight;
                this.tagsByType.put(type, view);
                this.tagQueue.add(view);
                return view;
            case 3:
                view = new HotSaleRankPresenter(type, this.view);
                view.availableWidth = this.atmosphereHeight;
                this.tagsByType.put(type, view);
                this.tagQueue.add(view);
                return view;
            case 4:
                view = new OrderSoldTag(type, this.view);
                view.availableWidth = this.atmosphereHeight;
                this.tagsByType.put(type, view);
                this.tagQueue.add(view);
                return view;
            case 5:
                // The flash-sale presenter is the only one that does not get availableWidth set
                // here.
                view = new FlashSaleTagHolder(type, this.view);
                this.tagsByType.put(type, view);
                this.tagQueue.add(view);
                return view;
            default:
                if (type >= 100) {
                    view = new StaticAtmosphereView(type, this.view);
                    view.availableWidth = this.atmosphereHeight;
                    this.tagsByType.put(type, view);
                    this.tagQueue.add(view);
                    return view;
                }
                return null;
        }
    }

    /**
     * Hides every presenter whose type the predicate does not keep; a null predicate hides all of
     * them. If a hidden type matches currentTag, the listener is told and currentTag is cleared,
     * so the state never points at a hidden tag.
     */
    public final void hideTagsExcept(Function1<? super Integer, Boolean> fun) {
        SparseArray<AtmosphereItemPresenter> tagsByType = this.tagsByType;
        int size = tagsByType.size();
        for (int index = 0; index < size; index++) {
            int key = tagsByType.keyAt(index);
            AtmosphereItemPresenter item = tagsByType.valueAt(index);
            if (fun == null || !fun.invoke(key).booleanValue()) {
                item.hide(false, null);
                MediaInfo3 current = this.currentTag;
                if (current != null && current.getType() == key) {
                    PopCardAtmosphereListener listener = this.atmosphereListener;
                    if (listener != null) {
                        listener.hideAtmosphere();
                    }
                    this.currentTag = null;
                }
            }
        }
    }

    /**
     * Replaces the tag set entirely, and does nothing while the atmosphere setting is off. When a
     * type appears more than once, its one presenter keeps the last item, and queue order follows
     * each type's first appearance. For example, [3, 1, 3] gives queue [3, 1], and presenter 3
     * holds the second type-3 item.
     */
    public final void updateTags(List<? extends MediaInfo3> tags) {
        if (!PinCardRefactorSettings.getSettings().atmosphereEnable) {
            return;
        }
        // Hiding runs before the collections are cleared, because hideTagsExcept walks tagsByType
        // and would find nothing to hide afterwards.
        this.hideTagsExcept(null);
        this.tagQueue.clear();
        this.tagsByType.clear();
        for (MediaInfo3 item : tags) {
            AtmosphereItemPresenter presenter = this.tagsByType.get(item.getType());
            if (presenter == null) {
                presenter = this.ensureTagForType(item.getType());
                if (presenter == null) {
                    continue;
                }
            }
            presenter.item = item;
        }
        // Nothing is shown after a rebuild; a later refresh or priority pass picks the tag.
        this.labelOrder = 0;
        this.currentTag = null;
        this.pendingRefresh = false;
    }

    // defaultsMask: bit 8 resets delayTime, bit 16 resets alone, bit 32 resets animatorList
    public static AtmosphereRefreshResult refreshAtmosphereTag(AtmosphereLayout atmosphereLayout, int type, AtmosphereTag data, boolean overlay, long delayTime, boolean alone, List animatorList, int defaultsMask) {
        if ((defaultsMask & 8) != 0) {
            delayTime = 0L;
        }
        if ((defaultsMask & 16) != 0) {
            alone = false;
        }
        if ((defaultsMask & 32) != 0) {
            animatorList = null;
        }
        // The result stays empty when the setting is off, when the current tag is kept, or when
        // nothing binds.
        AtmosphereRefreshResult result = new AtmosphereRefreshResult(null);
        if (PinCardRefactorSettings.getSettings().atmosphereEnable) {
            AtmosphereItemPresenter tag = atmosphereLayout.tagsByType.get(type);
            // An unsupported type leaves tag null; the block below then clears nothing visible and
            // reports shownType 0.
            if (tag == null && (tag = atmosphereLayout.ensureTagForType(type)) == null) {
                tag = null;
            } else if (data != null) {
                MediaInfo3 origin = tag.item;
                // New data without stock inherits the stock of the item it replaces, so a
                // flash-sale in-stock state survives partial updates.
                if (origin instanceof AtmosphereTag && data.stock == null) {
                    data.stock = ((AtmosphereTag) origin).stock;
                }
                tag.item = data;
            } else {
                // Null data clears the presenter's item, which leads to the hide branch below.
                tag.item = null;
            }
            MediaInfo3 previousTag = atmosphereLayout.currentTag;
            int shownType;
            check:
            {
                if (previousTag != null && previousTag.getType() != type) {
                    LiveCardAnnotation.DEFAULT.getClass();
                    // a lower level tag or a non-overlay refresh keeps the current tag
                    if (StatusMapper.toStatus(type) > previousTag.getLevel() || !overlay) {
                        shownType = 0;
                        break check;
                    }
                }
                // Past this point, this refresh owns the slot. currentTag is cleared first so that
                // a failed bind leaves nothing marked as shown.
                atmosphereLayout.currentTag = null;
                if (tag != null) {
                    // With alone set, only type 5 may bind here; other types fall to the hide
                    // branch even when they have data.
                    if (tag.item != null && (type == 5 || !alone)) {
                        AnimationResult animationResult = tag.bindData(delayTime, animatorList);
                        PaymentLogger2.LOGGER.getClass();
                        PaymentLogger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("refreshAtmosphereTag1 type = ").append(type).append(" ,overlay = ").append(overlay).append(",  needShow = ").append(animationResult.needShow).append(" ,showChanged = ").append(animationResult.showChanged)));
                        if (animationResult.needShow) {
                            atmosphereLayout.currentTag = tag.item;
                            if (animationResult.showChanged) {
                                // The counter is incremented before the params are built, so
                                // result.params carries the new label_order.
                                atmosphereLayout.labelOrder++;
                                result.showChanged = true;
                                result.params = atmosphereLayout.buildLabelParams(true);
                            }
                            result.needShow = true;
                            result.tag = atmosphereLayout.currentTag;
                            // Hide is sent before show, so the listener ends in the state of the
                            // new tag.
                            if (previousTag != null) {
                                PopCardAtmosphereListener listener = atmosphereLayout.atmosphereListener;
                                if (listener != null) {
                                    listener.hideAtmosphere();
                                }
                            }
                            if (atmosphereLayout.currentTag != null) {
                                PopCardAtmosphereListener listener2 = atmosphereLayout.atmosphereListener;
                                if (listener2 != null) {
                                    listener2.showAtmosphere(result);
                                }
                            }
                            shownType = tag.type;
                        } else {
                            atmosphereLayout.currentTag = null;
                            shownType = 0;
                        }
                    } else {
                        PaymentLogger2.LOGGER.getClass();
                        PaymentLogger2.log("refreshAtmosphereTag data is null");
                        tag.hide(false, null);
                        PopCardAtmosphereListener listener = atmosphereLayout.atmosphereListener;
                        if (listener != null) {
                            listener.hideAtmosphere();
                        }
                        atmosphereLayout.currentTag = null;
                        shownType = 0;
                    }
                } else {
                    shownType = 0;
                }
            }
            // After a successful show, every other presenter is hidden. When the current tag was
            // kept, currentTag is still non-null and no fallback runs.
            if (result.needShow) {
                SparseArray<AtmosphereItemPresenter> tagsByType = atmosphereLayout.tagsByType;
                int size = tagsByType.size();
                for (int index = 0; index < size; index++) {
                    int key = tagsByType.keyAt(index);
                    AtmosphereItemPresenter tag2 = tagsByType.valueAt(index);
                    if (key != shownType) {
                        tag2.hide(false, null);
                    }
                }
            } else if (atmosphereLayout.currentTag == null) {
                // Nothing is visible, so the queue is searched for another tag. The predicate is
                // built from alone and excludes the presenter types it returns true for.
                result = atmosphereLayout.showTagWithPriority(animatorList, new _027z(alone, 22));
            }
        }
        return result;
    }

    /**
     * Walks the queue in priority order and shows the first presenter that has an item, is not
     * excluded by the predicate, and whose bind reports needShow. Skipped presenters are hidden,
     * and each skip tells the listener and clears currentTag. Binding uses zero delay.
     */
    public final AtmosphereRefreshResult showTagWithPriority(List<Animator> animatorList, Function1<? super Integer, Boolean> predicate) {
        this.pendingRefresh = true;
        AtmosphereRefreshResult result = new AtmosphereRefreshResult(null);
        if (!PinCardRefactorSettings.getSettings().atmosphereEnable) {
            return result;
        }
        Iterator<AtmosphereItemPresenter> iterator = this.tagQueue.iterator();
        int shownType;
        while (true) {
            // Reaching the end without a match leaves shownType 0. No registered type is 0, so the
            // loop below then hides every presenter.
            if (!iterator.hasNext()) {
                shownType = 0;
                break;
            }
            AtmosphereItemPresenter presenter = iterator.next();
            if (presenter.item == null || predicate != null && predicate.invoke(presenter.type).booleanValue()) {
                PaymentLogger2.LOGGER.getClass();
                PaymentLogger2.logWarning(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showAtmosphereTagAsPriority getData is null, type = ").append(presenter.type)));
                presenter.hide(false, null);
                PopCardAtmosphereListener listener = this.atmosphereListener;
                if (listener != null) {
                    listener.hideAtmosphere();
                }
                this.currentTag = null;
                continue;
            }
            AnimationResult animationResult = presenter.bindData(0L, animatorList);
            PaymentLogger2.LOGGER.getClass();
            PaymentLogger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showAtmosphereTagAsPriority type = ").append(presenter.type).append(",needShow = ").append(animationResult.needShow).append(" ,showChanged = ").append(animationResult.showChanged)));
            if (!animationResult.needShow) {
                continue;
            }
            if (this.currentTag != null) {
                PopCardAtmosphereListener listener = this.atmosphereListener;
                if (listener != null) {
                    listener.hideAtmosphere();
                }
            }
            this.currentTag = presenter.item;
            if (animationResult.showChanged) {
                this.labelOrder++;
                result.showChanged = true;
                result.params = this.buildLabelParams(true);
            }
            shownType = presenter.type;
            result.needShow = true;
            result.tag = presenter.item;
            if (this.currentTag != null) {
                PopCardAtmosphereListener listener = this.atmosphereListener;
                if (listener != null) {
                    listener.showAtmosphere(result);
                }
            }
            if (presenter instanceof TimedAtmosphereTag) {
                long displayDuration = ((TimedAtmosphereTag) presenter).getDisplayDuration();
                if (displayDuration > 0L) {
                    // A timed tag with a positive display duration posts a runnable on the view,
                    // built with the presenter and this layout, to run after that many
                    // milliseconds; zero or negative durations post nothing.
                    HandlerHook.viewPostDelay(this.view, new ARunnableS95S0200000_29(presenter, this, 93), displayDuration);
                }
            }
            break;
        }
        SparseArray<AtmosphereItemPresenter> tagsByType = this.tagsByType;
        int size = tagsByType.size();
        for (int index = 0; index < size; index++) {
            int key = tagsByType.keyAt(index);
            AtmosphereItemPresenter item = tagsByType.valueAt(index);
            if (key != shownType) {
                item.hide(false, null);
            }
        }
        return result;
    }
}
