/*
 * Adapts a list of search suggestions to a RecyclerView. getItemViewType maps each SearchSugEntity
 * in `suggestions` to one of view types 0, 1, 2, 3, 5 or 7. onCreateViewHolder builds the matching
 * holder, taking one from `poolHolder` for types 0 to 2 when a pool is present. onBindViewHolder
 * derives the type again from the position and fills the holder only when its class matches that
 * type. searchId, actionListener and clickHandler are captured by holders when they are created,
 * while searchFrom is read fresh on every bind. Attach and detach events are forwarded to holders
 * that implement AttachStateListener3.
 */
package app.ui;

import Y.ACListenerS109S0200000_9;
import Y.ARunnableS12S1100000_9;
import Y.ARunnableS75S0200000_9;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.config.EcSearchSugOptimizeConfig;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchIntermediateViewModelNew;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.inter.ISearchMiddleForECService;
import com.ss.android.ugc.aweme.search.model.AttachImage;
import com.ss.android.ugc.aweme.search.model.EComWordRichExpression;
import com.ss.android.ugc.aweme.search.model.IconTextInfo;
import com.ss.android.ugc.aweme.search.model.Image;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.aweme.search.model.SugExtraInfo;
import com.ss.android.ugc.aweme.search.model.WordAttachInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class EcSearchSugAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> implements SugHolderFactory {

    /**
     * View passed to ISearchMiddleForECService.bindPage whenever a holder is created while
     * EcSearchFeatureGate is enabled for pageContext.
     */
    public final View containerView;
    /**
     * View model scoped to containerView and the host activity; it stays null when the adapter is
     * built without a host.
     */
    public final EcSearchIntermediateViewModelNew viewModel;
    public final HostActivity pageContext;
    public SearchSugEntity lastEntity;
    /**
     * Click handler built once with this adapter and handed to every type 0 and type 2 holder,
     * including those built by the factory methods below.
     */
    public final SugClickHandler clickHandler;
    /**
     * Read at bind time for types 0, 1 and 2; a null value is bound as "", and for type 1 an empty
     * string also falls back to "".
     */
    public String searchFrom;
    /**
     * Backing list for getItemCount, getItemViewType and every bind; element reads go through
     * ListProtector.get instead of List.get.
     */
    public final List<SearchSugEntity> suggestions;
    /**
     * Optional source of pre-built holders for types 0, 1 and 2; when null, onCreateViewHolder
     * inflates those holders inline.
     */
    public SugPoolHolder poolHolder;
    /**
     * Captured by holders at creation, so a later change reaches only holders created after it;
     * holders already handed out keep the old id.
     */
    public String searchId;
    /**
     * Like searchId, copied into each holder as it is built, so it must be set before the list
     * first lays out to reach every holder.
     */
    public SugActionListener actionListener;
    public String sugTypeTag;

    /**
     * Stores the host and container first, then resolves the view model only when a host exists,
     * and creates the click handler last so it receives an adapter whose other final fields are
     * already assigned.
     */
    public EcSearchSugAdapter(View view, HostActivity host) {
        pageContext = host;
        containerView = view;
        suggestions = new ArrayList();
        viewModel = host != null ? SafViewModelProviders.getViewModelProviderForView(view, host).get(EcSearchIntermediateViewModelNew.class) : null;
        clickHandler = new SugClickHandler(this);
    }

    /**
     * Resizes the shared recycled-view pool per type: types 0 and 2 may keep up to 10 spare
     * holders each, type 1 only 2. Types 3, 5 and 7 keep RecyclerView's default limit. The
     * settings go on the RecyclerView's pool, so they reach any other adapter sharing that pool.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 10);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 2);
    }

    @Override
    public RichSugViewHolder createProductHolder(ViewGroup viewGroup) {
        int i = RichSugViewHolder.VIEW_TYPE;
        return RichSugViewHolderFactory.create(viewGroup, searchId, actionListener);
    }

    @Override
    public UserSugViewHolder createRecommendHolder(ViewGroup viewGroup) {
        int i = UserSugViewHolder.VIEW_TYPE;
        String str = searchId;
        SugClickHandler sugClickHandler = clickHandler;
        return SugViewHolderFactory.createViewHolder(viewGroup, actionListener, sugClickHandler, str);
    }

    @Override
    public EcSugViewHolder createResultHolder(ViewGroup viewGroup) {
        String str = searchId;
        SugClickHandler sugClickHandler = clickHandler;
        return EcSugViewHolder.create(viewGroup, actionListener, sugClickHandler, str);
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public int getItemViewType(int i) {
        SearchSugEntity entityGet;
        // An empty list skips the lookup entirely and keeps the type at 0.
        if (!suggestions.isEmpty()) {
            entityGet = ListProtector.get(suggestions, i);
        } else {
            entityGet = null;
        }

        int type = 0;

        if (entityGet != null) {
            SearchSugEntity searchSugEntity = entityGet;
            // entities passing isValid() use the rich sug layout (type 1)
            type = 1;
            if (!searchSugEntity.isValid()) {
                // Entity type 5 is tested before isRichSug, so the text row wins over the
                // rich-user row for such entities.
                if (searchSugEntity.type == 5) {
                    type = 5;
                } else if (SugHighlightUtils.isRichSug(searchSugEntity)) {
                    type = 2;
                } else {
                    int type2 = searchSugEntity.type;
                    if (type2 == 3) {
                        type = 3;
                    } else if (type2 == 7) {
                        type = 7;
                    } else {
                        // Entity types other than 3, 5 and 7 that are neither valid nor rich, such
                        // as 4 or 6, share the plain result layout of type 0.
                        type = 0;
                    }
                }
            }
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // With the gate on, the page is bound to the search-middle service on every holder
        // creation, not just the first one.
        if (EcSearchFeatureGate.isEnabled(pageContext)) {
            ServiceManager.get().getService(ISearchMiddleForECService.class).bindPage(containerView, pageContext);
        } else {
            // Blank-page timing is sent at most once per start mark: startTime and endTime are
            // zeroed after sending, so later holder creations skip this block until startTime is
            // set again. Example: with startTime 1000 and endTime 1600, end_blankpage_cost is sent
            // as 600.
            if (BlankPageMonitor.startTime != 0L) {
                BlankPageMonitor.endTime = System.currentTimeMillis();
                IntermediateDurationEvent event = new IntermediateDurationEvent();
                event.putParam("start_time", String.valueOf(BlankPageMonitor.startTime));
                event.putParam("refresh_blankpage_time", String.valueOf(0L));
                event.putParam("end_blankpage_time", String.valueOf(BlankPageMonitor.endTime));
                event.putParam("refresh_blankpage_cost", String.valueOf(0L - BlankPageMonitor.startTime));
                event.putParam("decision_blankpage_cost", String.valueOf(BlankPageMonitor.endTime - 0L));
                event.putParam("end_blankpage_cost", String.valueOf(BlankPageMonitor.endTime - BlankPageMonitor.startTime));
                event.send();
                BlankPageMonitor.startTime = 0L;
                BlankPageMonitor.endTime = 0L;
            }
        }

        // For pooled types the order is: a cached holder from the pool, then a fresh one from the
        // same pool, then an inline build. Each step runs only when the one before returned null,
        // so the method never returns a null holder for these types.
        switch (i) {
            case 0:
                if (poolHolder == null) {
                    holder = EcSugViewHolder.create(viewGroup, actionListener, clickHandler, searchId);
                    break;
                } else {
                    System.currentTimeMillis();
                    SugPoolHolder sugPoolHolderMakeSureEcViewHolderPoolNotNull = poolHolder;
                    holder = sugPoolHolderMakeSureEcViewHolderPoolNotNull.resultPool.obtainCached();
                    if (holder == null) {
                        holder = sugPoolHolderMakeSureEcViewHolderPoolNotNull.resultPool.obtain();
                    }
                    if (holder == null) {
                        holder = EcSugViewHolder.create(viewGroup, actionListener, clickHandler, searchId);
                    }
                    break;
                }
            // Type 1 follows the same pool, then inline fallback, but builds through
            // RichSugViewHolderFactory with searchId and actionListener and no click handler.
            case 1:
                SugPoolHolder sugPoolHolderMakeSureProductViewHolderPoolNotNull = poolHolder;
                if (sugPoolHolderMakeSureProductViewHolderPoolNotNull != null) {
                    System.currentTimeMillis();
                    holder = sugPoolHolderMakeSureProductViewHolderPoolNotNull.productPool.obtainCached();
                    if (holder == null) {
                        holder = sugPoolHolderMakeSureProductViewHolderPoolNotNull.productPool.obtain();
                    }
                    if (holder == null) {
                        int i1 = RichSugViewHolder.VIEW_TYPE;
                        holder = RichSugViewHolderFactory.create(viewGroup, searchId, actionListener);
                    }
                } else {
                    int i1 = RichSugViewHolder.VIEW_TYPE;
                    holder = RichSugViewHolderFactory.create(viewGroup, searchId, actionListener);
                }
                break;
            // Type 2 falls back to createRecommendHolder both when there is no pool and when its
            // recommend pool is exhausted.
            case 2:
                SugPoolHolder sugPoolHolderMakeSureUserViewHolderPoolNotNull = poolHolder;
                if (sugPoolHolderMakeSureUserViewHolderPoolNotNull == null) {
                    holder = createRecommendHolder(viewGroup);
                } else {
                    System.currentTimeMillis();
                    holder = sugPoolHolderMakeSureUserViewHolderPoolNotNull.recommendPool.obtainCached();
                    if (holder == null) {
                        holder = sugPoolHolderMakeSureUserViewHolderPoolNotNull.recommendPool.obtain();
                    }
                    if (holder == null) {
                        holder = createRecommendHolder(viewGroup);
                    }
                }
                break;
            // Types 3, 5 and 7 are never pooled: each inflates its own layout into a themed
            // context with attach set to false, leaving RecyclerView to add the view to the list.
            case 3:
                int i3 = SugEmptyHolder.VIEW_TYPE;
                View view = ViewUtils5.inflate(ViewUtils5.themedContext(viewGroup.getContext()), R.layout.bs9, viewGroup, false);
                holder = new SugEmptyHolder(view);
                break;
            case 5:
                holder = new SugTextHolder(ViewUtils5.inflate(ViewUtils5.themedContext(viewGroup.getContext()), R.layout.bru, viewGroup, false));
                break;
            case 7:
                holder = new SugDividerHolder(ViewUtils5.inflate(ViewUtils5.themedContext(viewGroup.getContext()), R.layout.bs5, viewGroup, false));
                break;
            // An unexpected type is reported together with its number and still gets a type 0
            // holder, so creation never fails; onBindViewHolder then binds nothing, because
            // getItemViewType never returns such a type.
            default:
                ErrorReporter22.report(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ecSearch sugView Type: ").append(i)));
                holder = EcSugViewHolder.create(viewGroup, actionListener, clickHandler, searchId);
                break;
        }
        // Tags the item view with the fragment found from the parent; any failure during the
        // lookup is swallowed so holder creation still completes.
        try {
            View view2 = holder.itemView;
            if (view2 != null) {
                view2.setTag(R.id.ec2, ViewTagHelper.findFragment(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Records which parent requested this holder by storing the parent's hashCode under a
        // second tag key.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // A pooled holder's view may still sit in another parent, and ViewGroup.addView throws
        // when a child already has one. When the remote switch allows it, the case is reported
        // with holder, parent and type names and the view is detached first; the switch defaults
        // to true when it can't be read.
        try {
            if (holder.itemView.getParent() != null) {
                boolean isEnable = true;
                try {
                    SettingsManager.LIZLLL();
                    isEnable = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (isEnable) {
                    StringBuffer stringBuffer = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(holder.getClass().getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(viewGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(i);
                    ErrorReporter22.report(stringBuffer.toString());
                    ViewGroup viewGroup2 = (ViewGroup) holder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(holder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e3) {
            ExceptionReporterProvider.report(e3);
            ErrorReporter5.report(e3);
        }
        // Stores the class of the most recent holder in a static field that every adapter instance
        // shares.
        CrashContext.lastHolderClass = holder.getClass().getName();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case 0:
                if (viewHolder instanceof EcSugViewHolder) {
                    EcSugViewHolder ecSugViewHolder = (EcSugViewHolder) viewHolder;
                    // A null entity returns at once, leaving whatever the holder showed from its
                    // previous bind.
                    SearchSugEntity entityGet2 = ListProtector.get(suggestions, i);
                    String str4 = searchFrom;
                    if (entityGet2 == null) {
                        return;
                    }

                    // Removes an info view left by an earlier bind of this recycled holder;
                    // without this, icon views attached to infoContainer would pile up across
                    // binds.
                    View viewFindViewWithTag = ecSugViewHolder.infoContainer.findViewWithTag("ec_info_view");
                    if (viewFindViewWithTag != null) {
                        ViewUtils5.removeFromParent(viewFindViewWithTag, ecSugViewHolder.infoContainer);
                    }
                    // The user-info row starts hidden on each bind; the previous visibility is
                    // handed to AttachInfoRecomputeHelper along with the new value 8.
                    UserInfoView userInfoView = ecSugViewHolder.userInfoView;
                    int visibility = userInfoView.getVisibility();
                    userInfoView.setVisibility(8);
                    AttachInfoRecomputeHelper.recomputeVisibility(visibility, 8, userInfoView);
                    String str5 = str4 == null ? "" : str4;
                    int i3 = EcSugViewHolder.ITEM_HEIGHT;
                    // The fixed item height is written only when it differs from the cached value,
                    // which avoids a layout request on every bind of an already-sized holder.
                    if (ecSugViewHolder.cachedHeight != i3) {
                        ViewGroup.LayoutParams layoutParams = ecSugViewHolder.itemView.getLayoutParams();
                        layoutParams.height = i3;
                        ecSugViewHolder.cachedHeight = i3;
                        ViewUtils5.applyLayoutParams(ecSugViewHolder.itemView, layoutParams);
                    }
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so title and subtitle follow the
                    // configured sug text size while label and hint are fixed at 13 dp.
                    ecSugViewHolder.titleView.setTextSize(1, SugHighlightUtils.getSugTextSize());
                    ecSugViewHolder.subtitleView.setTextSize(1, SugHighlightUtils.getSugTextSize());
                    ecSugViewHolder.labelView.setTextSize(1, 13.0f);
                    ecSugViewHolder.hintView.setTextSize(1, 13.0f);
                    Integer numResolveColor = ThemeAttrResolver2.resolveColor(R.attr.tr, ecSugViewHolder.itemView.getContext());
                    // When the theme colour can't be resolved, label and hint get colour 0, which
                    // is fully transparent.
                    if (numResolveColor != null) {
                        ecSugViewHolder.labelView.setTextColor(numResolveColor.intValue());
                        ecSugViewHolder.hintView.setTextColor(numResolveColor.intValue());
                    } else {
                        ecSugViewHolder.labelView.setTextColor(0);
                        ecSugViewHolder.hintView.setTextColor(0);
                    }
                    // A negative sortIndex falls back to the adapter position: sortIndex -1 at
                    // position 4 gives sugPosition 4, while sortIndex 2 gives 2 regardless of
                    // position.
                    int i4 = entityGet2.sortIndex;
                    ecSugViewHolder.sugPosition = i4 < 0 ? i : i4;
                    ecSugViewHolder.entity = entityGet2;
                    ecSugViewHolder.holderPosition = i;
                    // searchPosition is reset to the holder's default so a value from a previous
                    // bind can't leak; it may be replaced further down by the top fragment's
                    // value.
                    ecSugViewHolder.searchPosition = ecSugViewHolder.defaultSearchPosition;
                    Context context = ecSugViewHolder.itemView.getContext();
                    EComWordRichExpression eComWordRichExpression2 = entityGet2.wordRichExpression;
                    List<IconTextInfo> list;
                    IconTextInfo iconTextInfo;
                    EComWordRichExpression eComWordRichExpression3;
                    SearchIconTextViewWrapper iconResult;
                    // An icon is built only when the first icon-text entry exists and the rich
                    // expression reports itself as combined; otherwise iconResult stays null.
                    if (eComWordRichExpression2 != null && (list = eComWordRichExpression2.iconTextInfo) != null
                            && list.size() > 0 && (iconTextInfo = ListProtector.get(list, 0)) != null
                            && (eComWordRichExpression3 = entityGet2.wordRichExpression) != null
                            && eComWordRichExpression3.isExpressionCombined()) {
                        iconResult = IconTextViews.buildIconResult(ecSugViewHolder.itemView.getContext(), iconTextInfo);
                    } else {
                        iconResult = null;
                    }

                    SugExtraInfo sugExtraInfo2 = entityGet2.sugExtraInfo;
                    boolean isBrandShop = sugExtraInfo2 != null && sugExtraInfo2.isBrandShop();
                    // By operator precedence this reads as (no icon and not a brand shop) or flag
                    // off. Example: a brand-shop entity with the flag on goes to the user-info
                    // branch even without an icon, and with the flag off every entity takes the
                    // title-and-hint branch.
                    if (iconResult == null && !isBrandShop || !RichSugFeatureFlag.isEnabled()) {
                        SugExtraInfo sugExtraInfo3 = entityGet2.sugExtraInfo;
                        // The hint layouts below run only for a non-empty hint; otherwise
                        // SugHintBinder lays out the title alone using the fixed item height.
                        if (sugExtraInfo3 != null && sugExtraInfo3.getSugHint().length() > 0) {
                            TextView textView = ecSugViewHolder.titleView;
                            View view2 = ecSugViewHolder.itemView;
                            // Two titles are built: titleText from the item view's context is what
                            // ends up displayed, while titleText2 from the title view's context
                            // serves only for measuring the combined width.
                            CharSequence titleText = SugHighlightUtils.buildTitleText(entityGet2, view2.getContext());
                            CharSequence titleText2 = SugHighlightUtils.buildTitleText(entityGet2, textView.getContext());
                            // Builds "title · hint" and colours everything after the title. Flag
                            // 34 is SPAN_EXCLUSIVE_INCLUSIVE. Example: title "shoes" (length 5)
                            // plus " · red" colours indices 5 to 11. Setting it on the title view
                            // is what the width measurement below reads.
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(titleText2);
                            StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
                            sbNewBuilder.append(" · ");
                            sbNewBuilder.append(entityGet2.sugExtraInfo.getSugHint());
                            spannableStringBuilder.append((CharSequence) StringBuilderUtils.build(sbNewBuilder));
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeUtils.getThemeColor(R.attr.tr, textView.getContext()));
                            int length = titleText2.length();
                            int length2 = spannableStringBuilder.length();
                            try {
                                spannableStringBuilder.setSpan(foregroundColorSpan, length, length2, 34);
                            } catch (Throwable unused3) {
                            }
                            textView.setText(spannableStringBuilder);
                            // pick the hint layout from how much room the title plus hint needs
                            int i2;
                            // A multi-line entity with a hint always takes the full two-line
                            // layout, without measuring.
                            if (entityGet2.isMultiLine() && entityGet2.sugExtraInfo.getSugHint().length() > 0) {
                                textView.setText("");
                                i2 = SugHintLayoutMode.TWO_LINE_ALL.getValue();
                            } else {
                                // The width budget is the screen width minus the pixel value
                                // derived from 124 through DpConverter2 and DimensionUtils2; the
                                // joined text is measured with the title view's paint. Example: if
                                // the screen is 1080 px and the offset comes to 372 px, a 650 px
                                // text fits on one line, while a 720 px text takes TWO_LINE_HINT.
                                float screenWidth = DpConverter2.getScreenWidth(textView.getContext()) - DimensionUtils2.toPixels(DpConverter2.toDp(124));
                                if (textView.getPaint().measureText(textView.getText().toString()) < screenWidth) {
                                    // Every branch clears the title after measuring, so the
                                    // measuring text never stays on screen; the chosen layout
                                    // below sets the real content.
                                    textView.setText("");
                                    i2 = SugHintLayoutMode.SINGLE_LINE_HINT.getValue();
                                } else {
                                    textView.setText("");
                                    i2 = SugHintLayoutMode.TWO_LINE_HINT.getValue();
                                }
                            }
                            // Single-line layout: shows the eir row and hides the eku block. The
                            // title, separator and hint each go into their own views instead of
                            // the joined spannable.
                            if (i2 == SugHintLayoutMode.SINGLE_LINE_HINT.getValue()) {
                                ViewUtils5.setLinearVisibility(0, (LinearLayout) view2.findViewById(R.id.eir));
                                ViewUtils5.setConstraintVisibility(8, (ConstraintLayout) view2.findViewById(R.id.eku));
                                textView.setText(titleText);
                                ViewUtils5.setTuxVisibility((TuxTextView) view2.findViewById(R.id.zkm), 0);
                                ViewUtils5.setTuxVisibility((TuxTextView) view2.findViewById(R.id.zko), 0);
                                TextView textView7 = (TextView) view2.findViewById(R.id.zkm);
                                textView7.setText(entityGet2.sugExtraInfo.getSugHint());
                                TextView textView8 = (TextView) view2.findViewById(R.id.zko);
                                textView8.setText(" · ");
                            } else if (i2 == SugHintLayoutMode.TWO_LINE_HINT.getValue()) {
                                ViewUtils5.setLinearVisibility(8, (LinearLayout) view2.findViewById(R.id.eir));
                                ViewUtils5.setConstraintVisibility(0, (ConstraintLayout) view2.findViewById(R.id.eku));
                                TextView textView2 = (TextView) view2.findViewById(R.id.zkp);
                                textView2.setText(titleText);
                                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(entityGet2.sugExtraInfo.getSugHint());
                                Integer numResolveColor4 = ThemeAttrResolver2.resolveColor(R.attr.tr, view2.getContext());
                                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(numResolveColor4 != null ? numResolveColor4.intValue() : 0);
                                int length3 = spannableStringBuilder2.length();
                                try {
                                    // Span flag 34 keeps the colour growing if text is appended at
                                    // the end; the size span below uses 33,
                                    // SPAN_EXCLUSIVE_EXCLUSIVE.
                                    spannableStringBuilder2.setSpan(foregroundColorSpan2, 0, length3, 34);
                                } catch (Throwable unused4) {
                                }
                                // The second argument true makes 13 a dip size, matching the 13 dp
                                // label and hint text sizes set earlier.
                                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
                                int length4 = spannableStringBuilder2.length();
                                try {
                                    spannableStringBuilder2.setSpan(absoluteSizeSpan, 0, length4, 33);
                                } catch (Throwable unused5) {
                                }
                                TextView textView3 = (TextView) view2.findViewById(R.id.zkn);
                                textView3.setText(spannableStringBuilder2);
                            } else if (i2 == SugHintLayoutMode.TWO_LINE_ALL.getValue()) {
                                TextView textView4 = (TextView) view2.findViewById(R.id.zkp);
                                textView4.setMaxWidth(DpConverter2.getScreenWidth(view2.getContext()) - DimensionUtils2.toPixels(DpConverter2.toDp(138)));
                                ViewUtils5.setLinearVisibility(8, (LinearLayout) view2.findViewById(R.id.eir));
                                ViewUtils5.setConstraintVisibility(0, (ConstraintLayout) view2.findViewById(R.id.eku));
                                ViewUtils5.setImageVisibility(0, (ImageView) view2.findViewById(R.id.l4n));
                                TextView textView5 = (TextView) view2.findViewById(R.id.zkp);
                                textView5.setText(titleText);
                                SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder(entityGet2.sugExtraInfo.getSugHint());
                                Integer numResolveColor5 = ThemeAttrResolver2.resolveColor(R.attr.tr, view2.getContext());
                                ForegroundColorSpan foregroundColorSpan3 = null;
                                if (numResolveColor5 != null) {
                                    int iIntValue2 = numResolveColor5.intValue();
                                    foregroundColorSpan3 = new ForegroundColorSpan(iIntValue2);
                                }
                                int length5 = spannableStringBuilder3.length();
                                try {
                                    spannableStringBuilder3.setSpan(foregroundColorSpan3, 0, length5, 34);
                                } catch (Throwable unused6) {
                                }
                                AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(13, true);
                                int length6 = spannableStringBuilder3.length();
                                try {
                                    spannableStringBuilder3.setSpan(absoluteSizeSpan2, 0, length6, 33);
                                } catch (Throwable unused7) {
                                }
                                TextView textView6 = (TextView) view2.findViewById(R.id.zkn);
                                textView6.setText(spannableStringBuilder3);
                            }
                        } else {
                            SugHintBinder.bind(entityGet2, ecSugViewHolder.titleView, ecSugViewHolder.itemView, i3);
                        }
                    } else {
                        // User-info branch: both hint containers are hidden so a layout left from
                        // an earlier bind of this holder doesn't show. The title then goes into
                        // the user-info view together with an accessibility text.
                        View view3 = ecSugViewHolder.itemView;
                        UserInfoView userInfoView2 = ecSugViewHolder.userInfoView;
                        ViewGroup viewGroup = ecSugViewHolder.infoContainer;
                        View viewFindViewById = view3.findViewById(R.id.eir);
                        if (viewFindViewById != null) {
                            ViewExtensionsKt2.hide(viewFindViewById);
                        }
                        View viewFindViewById2 = view3.findViewById(R.id.eku);
                        if (viewFindViewById2 != null) {
                            ViewExtensionsKt2.hide(viewFindViewById2);
                        }
                        if (userInfoView2 != null) {
                            userInfoView2.setBiggerTextSize(SugHighlightUtils.getSugTextSize());
                            userInfoView2.bindUserInfo(view3.getContext(), SugHighlightUtils.buildTitleText(entityGet2, view3.getContext()),
                                    SugHighlightUtils.buildAccessibilityText(entityGet2, view3));
                            ViewUtils5.setVisibility(0, userInfoView2);
                        }
                        // Attaches the icon view to infoContainer; iconResult can be null here for
                        // brand-shop entities that have no combined icon.
                        IconTextViews.attachView(iconResult, viewGroup);
                    }
                    // When GateIndia is enabled the title is recoloured with the a0t theme colour,
                    // overriding any colour applied by the branches above.
                    if (GateIndia.isEnabled()) {
                        TextView textView11 = ecSugViewHolder.titleView;
                        textView11.setTextColor(ThemeAttrResolver2.resolveColor(R.attr.a0t, textView11.getContext()).intValue());
                    }
                    // The arrow drawable is rebuilt on every bind with the current a0t tint, so a
                    // theme change reaches recycled holders.
                    AppCompatImageView appCompatImageView = ecSugViewHolder.arrowImage;
                    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                    iconDrawableBuilder.iconRes = R.raw.icon_arrow_up_left_ltr;
                    iconDrawableBuilder.tintColor = ThemeAttrResolver2.resolveColor(R.attr.a0t, ecSugViewHolder.titleView.getContext());
                    appCompatImageView.setImageDrawable(iconDrawableBuilder.build(ecSugViewHolder.itemView.getContext()));
                    // When present, the arrow icon gets the same tint plus start and end margins;
                    // the holder may lack this view, hence the null check.
                    TuxIconView tuxIconView = ecSugViewHolder.arrowIcon;
                    if (tuxIconView != null) {
                        tuxIconView.setTintColor(ThemeAttrResolver2.resolveColor(R.attr.a0t, ecSugViewHolder.titleView.getContext()));
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ecSugViewHolder.arrowIcon.getLayoutParams();
                        marginLayoutParams.setMarginStart(DensityUtils3.dpToPx(28));
                        marginLayoutParams.setMarginEnd(DensityUtils9.toPx(20.0d));
                        ViewUtils5.applyMarginParams(ecSugViewHolder.arrowIcon, marginLayoutParams);
                    }
                    // The background gets a 20 dp start margin, a drawable and visible state on
                    // each bind; these are skipped when the holder has no background view.
                    View backgroundView = ecSugViewHolder.backgroundView;
                    if (backgroundView != null) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) backgroundView.getLayoutParams();
                        marginLayoutParams2.setMarginStart(DensityUtils3.dpToPx(20));
                        ViewUtils5.applyLayoutParams(ecSugViewHolder.backgroundView, marginLayoutParams2);
                        ecSugViewHolder.backgroundView.setBackground(ecSugViewHolder.titleView.getContext().getDrawable(R.drawable.bky));
                        ViewUtils5.setVisibility(0, ecSugViewHolder.backgroundView);
                    }
                    // The top fragment's searchPosition replaces the default only when it is
                    // non-empty, so an empty value keeps the holder default set earlier.
                    HostActivity host = TuxDialogHelper.resolveActivity(context);
                    FragmentDataOwner topFragmentData = SearchContextSource.fetchTopFragmentData(FragmentFinder2.findFragment(ecSugViewHolder.itemView), host);
                    if (topFragmentData != null && !topFragmentData.getSearchPosition().isEmpty()) {
                        ecSugViewHolder.searchPosition = topFragmentData.getSearchPosition();
                    }
                    String searchPosition = ecSugViewHolder.searchPosition;
                    // The touch listener is replaced on every bind so it carries this bind's
                    // entity, position, searchPosition and searchFrom instead of those of a
                    // previous item.
                    ecSugViewHolder.itemView.setOnTouchListener(new SugItemClickListener2(ecSugViewHolder, Boolean.TRUE, searchPosition, entityGet2, str5, i));
                    // Image suggestions: the first URL of the first attached image decides. Any
                    // null or empty link along that chain falls through to the normal-suggestion
                    // ending below.
                    SearchSugEntity searchSugEntity = ecSugViewHolder.entity;
                    if (searchSugEntity != null) {
                        EComWordRichExpression eComWordRichExpression4 = searchSugEntity.wordRichExpression;
                        if (eComWordRichExpression4 != null) {
                            WordAttachInfo wordAttachInfo = eComWordRichExpression4.wordAttachInfo;
                            if (wordAttachInfo != null) {
                                List<AttachImage> list2 = wordAttachInfo.attachImage;
                                if (list2 != null && !list2.isEmpty()) {
                                    AttachImage firstAttachImage = ListProtector.get(list2, 0);
                                    List<String> listUrlList = firstAttachImage != null && firstAttachImage.attachImageInfo != null ? firstAttachImage.attachImageInfo.getUrlList() : null;
                                    if (listUrlList != null && listUrlList.size() > 0) {
                                        String imageUrl = ListProtector.get(listUrlList, 0);
                                        if (imageUrl != null && !imageUrl.isEmpty()) {
                                            // The image scene is applied before loading; the
                                            // config is read on each bind, so toggling
                                            // enableAsyncImage affects the next bind.
                                            ImageSceneUtils.applyScene(imageUrl, ImageScene.EC_SEARCH_SUG_PRODUCT_SCENE, null, null, false, false, null, null);
                                            if (((EcSearchSugOptimizeConfig) SugConfigHolder.config.getValue()).enableAsyncImage) {
                                                // Async mode hands the holder and URL to an executor
                                                // task instead of loading on this thread.
                                                ExecutorHolder11.getExecutor().execute(new ARunnableS12S1100000_9(ecSugViewHolder, imageUrl, 2));
                                            } else {
                                                ImageLoadRequest imageRequest = ImageRequestFactory4.create(imageUrl);
                                                imageRequest.target = ecSugViewHolder.productImageView;
                                                imageRequest.setTag("EcSearchSugViewHolder");
                                                ViewUtils5.loadImage(imageRequest);
                                            }
                                            ViewUtils5.setSmartImageVisibility(0, ecSugViewHolder.productImageView);
                                            SugHighlightUtils.applyRippleForeground(ecSugViewHolder.productImageView);
                                            // Returning here skips the fallback below, which would
                                            // otherwise hide the product image just shown.
                                            ecSugViewHolder.sugTypeTag = "image_sug";
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Items without an attached image are tagged as normal and the product image
                    // is hidden, so a recycled holder doesn't keep the picture from its last item.
                    ecSugViewHolder.sugTypeTag = "normal_sug";
                    ViewUtils5.setSmartImageVisibility(8, ecSugViewHolder.productImageView);
                    return;
                }
                break;
            case 1:
                // Type 1 binds a RichSugViewHolder: it clears leftovers, sets sizes, tints and
                // margins, then picks a title layout, then an avatar or product image, and finally
                // the live state.
                if (viewHolder instanceof RichSugViewHolder) {
                    RichSugViewHolder richSugViewHolder = (RichSugViewHolder) viewHolder;
                    // Unlike types 0 and 2, the entity isn't checked for null before its fields
                    // are read below.
                    SearchSugEntity entityGet3 = ListProtector.get(suggestions, i);
                    String str3;
                    if (searchFrom != null && !searchFrom.isEmpty()) {
                        str3 = searchFrom;
                    } else {
                        str3 = "";
                    }
                    // Detaches an info view left from a previous bind, as in type 0, but through
                    // detachFromParent and only when the holder has an infoContainer.
                    View infoContainer = richSugViewHolder.infoContainer;
                    if (infoContainer != null) {
                        View viewFindViewWithTag2 = infoContainer.findViewWithTag("ec_info_view");
                        if (viewFindViewWithTag2 != null) {
                            ViewUtils5.detachFromParent(viewFindViewWithTag2, richSugViewHolder.infoContainer);
                        }
                    }
                    richSugViewHolder.setMaxLines(0);
                    richSugViewHolder.titleView.setTextSize(1, SugHighlightUtils.getSugTextSize());
                    richSugViewHolder.userInfoView.setBiggerTextSize(SugHighlightUtils.getSugTextSize());
                    // All three icons share the a0t colour; when it can't be resolved the icons
                    // keep the tint from their previous bind.
                    Integer numResolveColor2 = ThemeAttrResolver2.resolveColor(R.attr.a0t, richSugViewHolder.itemView.getContext());
                    if (numResolveColor2 != null) {
                        int iIntValue3 = numResolveColor2.intValue();
                        richSugViewHolder.arrowIcon.setTintColor(iIntValue3);
                        richSugViewHolder.tintIcon.setTintColor(iIntValue3);
                        AppCompatImageView appCompatImageView3 = richSugViewHolder.arrowImage;
                        IconDrawableBuilder iconDrawableBuilder3 = new IconDrawableBuilder();
                        iconDrawableBuilder3.iconRes = R.raw.icon_arrow_up_left_ltr;
                        iconDrawableBuilder3.tintColor = iIntValue3;
                        appCompatImageView3.setImageDrawable(iconDrawableBuilder3.build(richSugViewHolder.itemView.getContext()));
                    }
                    richSugViewHolder.backgroundView.setBackground(richSugViewHolder.itemView.getContext().getDrawable(R.drawable.bky));
                    ViewUtils5.setVisibility(0, richSugViewHolder.backgroundView);
                    // Background margins are start 20 and end 12; they are applied after the arrow
                    // block, so a failure there doesn't stop them.
                    ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) richSugViewHolder.backgroundView.getLayoutParams();
                    marginLayoutParams3.setMarginStart(DensityUtils9.toPx(20.0d));
                    marginLayoutParams3.setMarginEnd(DensityUtils9.toPx(12.0d));
                    try {
                        // The cast expects FrameLayout params; if it or the resource lookup
                        // throws, the arrow keeps its old margins and binding continues.
                        ViewGroup.MarginLayoutParams layoutParams6 = (FrameLayout.LayoutParams) richSugViewHolder.arrowIcon.getLayoutParams();
                        // A layout direction of 1 is right-to-left: the arrow then gets start 24
                        // and end 20, while left-to-right gets start 28 and end 12.
                        if (ResourceHelper4.getResources2().getConfiguration().getLayoutDirection() == 1) {
                            layoutParams6.setMarginStart(DensityUtils9.toPx(24.0d));
                            layoutParams6.setMarginEnd(DensityUtils9.toPx(20.0d));
                        } else {
                            layoutParams6.setMarginStart(DensityUtils9.toPx(28.0d));
                            layoutParams6.setMarginEnd(DensityUtils9.toPx(12.0d));
                        }
                        ViewUtils5.applyMarginParams(richSugViewHolder.arrowIcon, layoutParams6);
                    } catch (Exception unused9) {
                    }
                    ViewUtils5.applyLayoutParams(richSugViewHolder.backgroundView, marginLayoutParams3);
                    // Under GateIndia the subtitle and title are recoloured with a0t, each only
                    // when the colour resolves.
                    if (GateIndia.isEnabled()) {
                        Integer numResolveColor3 = ThemeAttrResolver2.resolveColor(R.attr.a0t, richSugViewHolder.itemView.getContext());
                        if (numResolveColor3 != null) {
                            int iIntValue4 = numResolveColor3.intValue();
                            TextView textView12 = richSugViewHolder.subtitleView;
                            if (textView12 != null) {
                                textView12.setTextColor(iIntValue4);
                            }
                        }
                        Integer numResolveColor4 = ThemeAttrResolver2.resolveColor(R.attr.a0t, richSugViewHolder.itemView.getContext());
                        if (numResolveColor4 != null) {
                            richSugViewHolder.titleView.setTextColor(numResolveColor4.intValue());
                        }
                    }
                    // sugTypeTag starts as "enrich_sug" for rich entities and "normal_sug"
                    // otherwise; the product-image branch below can replace it with "image_sug".
                    richSugViewHolder.entity = entityGet3;
                    String str10 = "normal_sug";
                    if (SugHighlightUtils.isRichSug(entityGet3)) {
                        str10 = "enrich_sug";
                    }
                    richSugViewHolder.sugTypeTag = str10;
                    EComWordRichExpression eComWordRichExpression5 = entityGet3.wordRichExpression;
                    SearchIconTextViewWrapper iconResult = null;
                    // Like type 0, an icon is built only for a combined expression whose first
                    // icon-text entry is non-null.
                    if (eComWordRichExpression5 != null && eComWordRichExpression5.isExpressionCombined()) {
                        EComWordRichExpression eComWordRichExpression6 = entityGet3.wordRichExpression;
                        if (eComWordRichExpression6 != null) {
                            List<IconTextInfo> list = eComWordRichExpression6.iconTextInfo;
                            if (list != null) {
                                IconTextInfo iconTextInfo = ListUtils17.firstOrNull(list);
                                if (iconTextInfo != null) {
                                    iconResult = IconTextViews.buildIconResult(richSugViewHolder.itemView.getContext(), iconTextInfo);
                                }
                            }
                        }
                    }
                    // Three title layouts. With the flag on, an icon or a brand shop shows the
                    // user-info row with the icon. Failing that, a rich entity shows the user-info
                    // row without an icon. Anything else hides that row, shows the placeholder and
                    // lets SugHintBinder lay out the title.
                    if ((iconResult != null || (entityGet3.sugExtraInfo != null && entityGet3.sugExtraInfo.isBrandShop())) && RichSugFeatureFlag.isEnabled()) {
                        TextView textView13 = richSugViewHolder.subtitleView;
                        if (textView13 != null) {
                            textView13.setEllipsize(TextUtils.TruncateAt.END);
                        }
                        ViewUtils5.setLinearVisibility(8, richSugViewHolder.placeholderView);
                        UserInfoView userInfoView4 = richSugViewHolder.userInfoView;
                        int visibility2 = userInfoView4.getVisibility();
                        userInfoView4.setVisibility(0);
                        AttachInfoRecomputeHelper.recomputeVisibility(visibility2, 0, userInfoView4);
                        richSugViewHolder.userInfoView.bindUserInfo(richSugViewHolder.itemView.getContext(),
                                SugHighlightUtils.buildTitleText(entityGet3, richSugViewHolder.itemView.getContext()),
                                SugHighlightUtils.buildAccessibilityText(entityGet3, richSugViewHolder.itemView));
                        // As in type 0, iconResult may be null here when the brand-shop condition
                        // alone selected this branch.
                        IconTextViews.attachView(iconResult, richSugViewHolder.infoContainer);
                    } else if (SugHighlightUtils.isRichSug(entityGet3)) {
                        TextView textView13 = richSugViewHolder.subtitleView;
                        if (textView13 != null) {
                            textView13.setEllipsize(TextUtils.TruncateAt.END);
                        }
                        ViewUtils5.setLinearVisibility(8, richSugViewHolder.placeholderView);
                        UserInfoView userInfoView4 = richSugViewHolder.userInfoView;
                        int visibility2 = userInfoView4.getVisibility();
                        userInfoView4.setVisibility(0);
                        AttachInfoRecomputeHelper.recomputeVisibility(visibility2, 0, userInfoView4);
                        richSugViewHolder.userInfoView.bindUserInfo(richSugViewHolder.itemView.getContext(),
                                SugHighlightUtils.buildTitleText(entityGet3, richSugViewHolder.itemView.getContext()),
                                SugHighlightUtils.buildAccessibilityText(entityGet3, richSugViewHolder.itemView));
                    } else {
                        UserInfoView userInfoView4 = richSugViewHolder.userInfoView;
                        int visibility2 = userInfoView4.getVisibility();
                        userInfoView4.setVisibility(8);
                        AttachInfoRecomputeHelper.recomputeVisibility(visibility2, 8, userInfoView4);
                        ViewUtils5.setLinearVisibility(0, richSugViewHolder.placeholderView);
                        SugHintBinder.bind(entityGet3, richSugViewHolder.titleView, richSugViewHolder.itemView, RichSugViewHolder.VIEW_TYPE);
                    }
                    // sortIndex is unboxed here; a negative value falls back to the adapter
                    // position, as in type 0.
                    Integer sortIndex = entityGet3.sortIndex;
                    richSugViewHolder.position = sortIndex.intValue() >= 0 ? sortIndex.intValue() : i;
                    // The touch listener and the tint-icon click listener are replaced on every
                    // bind so they carry the current entity and position.
                    richSugViewHolder.itemView.setOnTouchListener(new RichSugTouchListener(richSugViewHolder, entityGet3, str3, i));
                    ViewUtils5.setClickListener(richSugViewHolder.tintIcon, new ACListenerS109S0200000_9(entityGet3, richSugViewHolder, 9));
                    SugExtraInfo sugExtraInfo5 = entityGet3.sugExtraInfo;
                    String userAvatarUri;
                    // The avatar branch needs a non-zero richFlag, a rich-sug entity and a
                    // non-empty avatar URI; anything else goes to the product-image branch.
                    if (richSugViewHolder.richFlag != 0 && sugExtraInfo5 != null && sugExtraInfo5.isRichSug()
                            && (userAvatarUri = sugExtraInfo5.getUserAvatarUri()) != null && userAvatarUri.length() != 0) {
                        SearchEnterViewModels.attachFragment(ViewTagHelper.findFragment(richSugViewHolder.itemView),
                                TuxDialogHelper.resolveActivity(richSugViewHolder.itemView.getContext()));
                        LiveAvatarView2 liveAvatarView2 = richSugViewHolder.avatarView;
                        // If the avatar view or its image view is missing, none of the avatar
                        // setup runs, and the container, tag view and content mode keep their
                        // previous state.
                        if (liveAvatarView2 != null && liveAvatarView2.getAvatarImageView() != null) {
                            ViewUtils5.setContainerVisibility(0, richSugViewHolder.avatarContainer);
                            // A non-live avatar fills its container (-1 is MATCH_PARENT); a live
                            // one gets a fixed square size derived from 34, centred by gravity 17.
                            // The view is detached through ViewAttachTracker before its params
                            // change.
                            if (!sugExtraInfo5.isCreatorLive()) {
                                LiveAvatarView2 liveAvatarView22 = richSugViewHolder.avatarView;
                                FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(-1, -1);
                                ViewAttachTracker.detach(liveAvatarView22);
                                liveAvatarView22.setLayoutParams(layoutParams7);
                            } else {
                                LiveAvatarView2 liveAvatarView23 = richSugViewHolder.avatarView;
                                FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(DimensionUtils2.toPixels(DpConverter2.toDp(34)), DimensionUtils2.toPixels(DpConverter2.toDp(34)), 17);
                                ViewAttachTracker.detach(liveAvatarView23);
                                liveAvatarView23.setLayoutParams(layoutParams8);
                            }
                            // ValueBox carries the URL into the async task; a null URI becomes ""
                            // before the scene is applied and before loading in either mode.
                            ValueBox valueBox = new ValueBox<>();
                            String userAvatarUri2 = sugExtraInfo5.getUserAvatarUri();
                            valueBox.element = userAvatarUri2;
                            if (userAvatarUri2 == null) {
                                userAvatarUri2 = "";
                            }
                            ImageSceneUtils.applyScene(userAvatarUri2, ImageScene.EC_SEARCH_SUG_AVATAR_IMAGE_SCENE, null, null, false, false, null, null);
                            valueBox.element = userAvatarUri2;
                            if (((EcSearchSugOptimizeConfig) SugConfigHolder.config.getValue()).enableAsyncImage) {
                                ExecutorHolder11.getExecutor().execute(new ARunnableS75S0200000_9(valueBox, richSugViewHolder, 61));
                            } else {
                                String element = (String) valueBox.element;
                                ImageLoadRequest imageRequest2 = ImageRequestFactory4.create(element != null ? element : "");
                                imageRequest2.target = richSugViewHolder.avatarView.getAvatarImageView();
                                imageRequest2.setTag("SearchUserSugViewHolder");
                                ViewUtils5.loadImage(imageRequest2);
                            }
                            SugHighlightUtils.setAvatarRoundingRadius(richSugViewHolder.avatarView, 2130971891);
                            // With an avatar shown, the tag view is hidden and content mode is
                            // turned off.
                            ViewUtils5.setContainerVisibility(8, richSugViewHolder.tagView);
                            richSugViewHolder.setContentMode(false);
                        }
                    } else {
                        // Product-image branch: the avatar is hidden, the tag view shown and
                        // content mode set on. A product image, when found, switches content mode
                        // off again.
                        ViewUtils5.setContainerVisibility(8, richSugViewHolder.avatarContainer);
                        ViewUtils5.setContainerVisibility(0, richSugViewHolder.tagView);
                        richSugViewHolder.setContentMode(true);
                        boolean hasProductImage = false;
                        EComWordRichExpression eComWordRichExpression7 = entityGet3.wordRichExpression;
                        WordAttachInfo wordAttachInfo2;
                        List<AttachImage> list3;
                        if (eComWordRichExpression7 != null && (wordAttachInfo2 = eComWordRichExpression7.wordAttachInfo) != null
                                && (list3 = wordAttachInfo2.attachImage) != null && !list3.isEmpty()) {
                            ValueBox valueBox2 = new ValueBox<>();
                            EComWordRichExpression eComWordRichExpression8 = entityGet3.wordRichExpression;
                            WordAttachInfo wordAttachInfo3;
                            List<AttachImage> list4;
                            AttachImage attachImage3;
                            Image image3;
                            List<String> list5;
                            String productUrl;
                            // Follows wordRichExpression, attach info, the first attached image,
                            // its image info and its URL list down to the first URL; any null
                            // along the way gives a null URL, which becomes "" below.
                            if (eComWordRichExpression8 != null
                                    && (wordAttachInfo3 = eComWordRichExpression8.wordAttachInfo) != null
                                    && (list4 = wordAttachInfo3.attachImage) != null
                                    && (attachImage3 = ListProtector.get(list4, 0)) != null
                                    && (image3 = attachImage3.attachImageInfo) != null
                                    && (list5 = image3.getUrlList()) != null) {
                                productUrl = ListProtector.get(list5, 0);
                            } else {
                                productUrl = null;
                            }
                            valueBox2.element = productUrl;
                            String productUrl2 = productUrl != null ? productUrl : "";
                            ImageSceneUtils.applyScene(productUrl2, ImageScene.EC_SEARCH_SUG_PRODUCT_SCENE, null, null, false, false, null, null);
                            valueBox2.element = productUrl2;
                            // Only a non-empty URL shows the product image and sets
                            // hasProductImage; an empty one leaves the flag false, so the image
                            // gets hidden below.
                            if (StringParser.isNotEmpty(productUrl2)) {
                                if (((EcSearchSugOptimizeConfig) SugConfigHolder.config.getValue()).enableAsyncImage) {
                                    ExecutorHolder11.getExecutor().execute(new ARunnableS75S0200000_9(valueBox2, richSugViewHolder, 62));
                                } else {
                                    ImageLoadRequest imageRequest3 = ImageRequestFactory4.create((String) valueBox2.element);
                                    imageRequest3.target = richSugViewHolder.productImageView;
                                    imageRequest3.setTag("SearchUserSugViewHolder");
                                    ViewUtils5.loadImage(imageRequest3);
                                }
                                SmartImageView smartImageView3 = richSugViewHolder.productImageView;
                                if (smartImageView3 != null) {
                                    ViewUtils5.setSmartImageVisibility(0, smartImageView3);
                                }
                                SugHighlightUtils.applyRippleForeground(richSugViewHolder.productImageView);
                                richSugViewHolder.sugTypeTag = "image_sug";
                                richSugViewHolder.setContentMode(false);
                                hasProductImage = true;
                            }
                        }
                        // Without a product image, the image view is hidden and content mode stays
                        // on, so a recycled holder doesn't keep an earlier product picture.
                        if (!hasProductImage) {
                            SmartImageView smartImageView4 = richSugViewHolder.productImageView;
                            if (smartImageView4 != null) {
                                ViewUtils5.setSmartImageVisibility(8, smartImageView4);
                            }
                            richSugViewHolder.setContentMode(true);
                        }
                    }
                    // Live handling first clears any animator from the previous bind, then
                    // attaches the fragment to the search-enter view models.
                    SugExtraInfo sugExtraInfo6 = entityGet3.sugExtraInfo;
                    LiveEntranceAnimator liveAnimator = richSugViewHolder.liveAnimator;
                    if (liveAnimator != null) {
                        liveAnimator.clear();
                    }
                    SearchEnterViewModels.attachFragment(ViewTagHelper.findFragment(richSugViewHolder.itemView),
                            TuxDialogHelper.resolveActivity(richSugViewHolder.itemView.getContext()));
                    // The live ring and animator appear only for a rich entity with richFlag set,
                    // a non-empty avatar URI and a live creator. A rich entity that isn't live
                    // falls through to the reset below.
                    if (richSugViewHolder.richFlag != 0 && sugExtraInfo6 != null && sugExtraInfo6.isRichSug()) {
                        String userAvatarUri3 = sugExtraInfo6.getUserAvatarUri();
                        if (userAvatarUri3 != null && userAvatarUri3.length() != 0 && sugExtraInfo6.isCreatorLive()) {
                            if (sugExtraInfo6.isCreatorLive()) {
                                LiveCircleView liveCircleView = richSugViewHolder.ringView;
                                if (liveCircleView != null) {
                                    ViewUtils5.setViewVisibility(liveCircleView, 0);
                                }
                                LiveAvatarView2 avatarView = richSugViewHolder.avatarView;
                                // A new LiveUserFilter with autoStart false is stored on the
                                // holder, so starting the animation is left to the holder's own
                                // code; the avatar then switches to its live state and tag layout.
                                LiveUserFilter liveUserFilter = new LiveUserFilter(avatarView, avatarView, richSugViewHolder.ringView);
                                liveUserFilter.autoStart = false;
                                richSugViewHolder.liveAnimator = liveUserFilter;
                                LiveAvatarView2 liveAvatarView24 = richSugViewHolder.avatarView;
                                if (liveAvatarView24 != null) {
                                    liveAvatarView24.applyLiveState(true);
                                }
                                LiveAvatarView2 liveAvatarView25 = richSugViewHolder.avatarView;
                                if (liveAvatarView25 != null) {
                                    SugHighlightUtils.setLiveTagLayout(liveAvatarView25, 23.33d, 11.5d);
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    // Non-live reset: the avatar leaves its live state, the ring is hidden and the
                    // animator reference is dropped, so a holder recycled from a live item shows
                    // none of it.
                    LiveAvatarView2 liveAvatarView27 = richSugViewHolder.avatarView;
                    if (liveAvatarView27 != null) {
                        liveAvatarView27.applyLiveState(false);
                    }
                    LiveCircleView liveCircleView3 = richSugViewHolder.ringView;
                    if (liveCircleView3 != null) {
                        ViewUtils5.setViewVisibility(liveCircleView3, 8);
                    }
                    richSugViewHolder.liveAnimator = null;
                    return;
                }
                break;
            case 2:
                // Type 2 binds only when the entity and its extra info are both non-null;
                // otherwise the holder keeps its previous content.
                if (viewHolder instanceof UserSugViewHolder) {
                    UserSugViewHolder userSugViewHolder = (UserSugViewHolder) viewHolder;
                    SearchSugEntity entityGet4 = ListProtector.get(suggestions, i);
                    String str6 = searchFrom;
                    if (entityGet4 != null && entityGet4.sugExtraInfo != null) {
                        View infoContainer2 = userSugViewHolder.infoContainer;
                        if (infoContainer2 != null) {
                            View viewFindViewWithTag3 = infoContainer2.findViewWithTag("ec_info_view");
                            if (viewFindViewWithTag3 != null) {
                                ViewUtils5.detachFromParent(viewFindViewWithTag3, userSugViewHolder.infoContainer);
                            }
                        }
                        // The row height is set from 52 through DensityUtils7 only when an avatar
                        // URI and avatar image view exist; otherwise the height stays at whatever
                        // the holder had before.
                        SugExtraInfo sugExtraInfo6 = entityGet4.sugExtraInfo;
                        if (sugExtraInfo6 != null) {
                            String userAvatarUri4 = sugExtraInfo6.getUserAvatarUri();
                            if (userAvatarUri4 != null && userAvatarUri4.length() != 0) {
                                LiveAvatarView2 liveAvatarView28 = userSugViewHolder.avatarView;
                                if (liveAvatarView28 != null && liveAvatarView28.getAvatarImageView() != null) {
                                    View view4 = userSugViewHolder.itemView;
                                    ViewGroup.LayoutParams layoutParams9 = view4.getLayoutParams();
                                    layoutParams9.height = DensityUtils7.toPx(52.0f, userSugViewHolder.itemView.getContext());
                                    ViewUtils5.applyLayoutParams(view4, layoutParams9);
                                }
                            }
                        }
                        userSugViewHolder.userInfoView.setBiggerTextSize(SugHighlightUtils.getSugTextSize());
                        userSugViewHolder.entity = entityGet4;
                        Integer num = entityGet4.sortIndex;
                        // Unlike types 0 and 1, a negative sortIndex keeps the holder's previous
                        // position instead of using the adapter position.
                        userSugViewHolder.position = num.intValue() >= 0 ? num.intValue() : userSugViewHolder.position;
                        userSugViewHolder.searchFrom = str6 == null ? "" : str6;
                        TextView textView14 = userSugViewHolder.titleView;
                        if (textView14 != null) {
                            textView14.setEllipsize(TextUtils.TruncateAt.END);
                        }
                        // These params are taken again below and given end 20 and start 24, so
                        // after binding the arrow ends up with start 24 and end 20.
                        ViewGroup.MarginLayoutParams marginLayoutParams4 = (ViewGroup.MarginLayoutParams) userSugViewHolder.arrowIcon.getLayoutParams();
                        marginLayoutParams4.setMarginEnd(DensityUtils9.toPx(12.0d));
                        ViewUtils5.applyMarginParams(userSugViewHolder.arrowIcon, marginLayoutParams4);
                        Integer numResolveColor7 = ThemeAttrResolver2.resolveColor(R.attr.a0t, userSugViewHolder.itemView.getContext());
                        if (numResolveColor7 != null) {
                            userSugViewHolder.arrowIcon.setTintColor(numResolveColor7.intValue());
                        }
                        AppCompatImageView appCompatImageView4 = userSugViewHolder.arrowImage;
                        IconDrawableBuilder iconDrawableBuilder4 = new IconDrawableBuilder();
                        iconDrawableBuilder4.iconRes = R.raw.icon_arrow_up_left_ltr;
                        iconDrawableBuilder4.tintColor = ThemeAttrResolver2.resolveColor(R.attr.a0t, userSugViewHolder.itemView.getContext());
                        appCompatImageView4.setImageDrawable(iconDrawableBuilder4.build(userSugViewHolder.itemView.getContext()));
                        userSugViewHolder.backgroundView.setBackground(userSugViewHolder.itemView.getContext().getDrawable(R.drawable.bky));
                        ViewUtils5.setVisibility(0, userSugViewHolder.backgroundView);
                        ViewGroup.MarginLayoutParams marginLayoutParams5 = (ViewGroup.MarginLayoutParams) userSugViewHolder.arrowIcon.getLayoutParams();
                        marginLayoutParams5.setMarginEnd(DensityUtils9.toPx(20.0d));
                        marginLayoutParams5.setMarginStart(DensityUtils9.toPx(24.0d));
                        ViewUtils5.applyMarginParams(userSugViewHolder.arrowIcon, marginLayoutParams5);
                        // GateIndia recolours only the title here, and only when a0t resolves.
                        if (GateIndia.isEnabled()) {
                            Integer numResolveColor8 = ThemeAttrResolver2.resolveColor(R.attr.a0t, userSugViewHolder.itemView.getContext());
                            if (numResolveColor8 != null) {
                                int iIntValue8 = numResolveColor8.intValue();
                                TextView textView15 = userSugViewHolder.titleView;
                                if (textView15 != null) {
                                    textView15.setTextColor(iIntValue8);
                                }
                            }
                        }
                        userSugViewHolder.userInfoView.bindUserInfo(userSugViewHolder.itemView.getContext(),
                                SugHighlightUtils.buildTitleText(entityGet4, userSugViewHolder.itemView.getContext()),
                                SugHighlightUtils.buildAccessibilityText(entityGet4, userSugViewHolder.itemView));
                        // The icon row is attached only when the flag is on and the expression is
                        // combined; attachView can then receive null when there is no first
                        // icon-text entry.
                        if (RichSugFeatureFlag.isEnabled()) {
                            EComWordRichExpression eComWordRichExpression9 = entityGet4.wordRichExpression;
                            if (eComWordRichExpression9 != null && eComWordRichExpression9.isExpressionCombined()) {
                                EComWordRichExpression eComWordRichExpression10 = entityGet4.wordRichExpression;
                                List<IconTextInfo> list6;
                                IconTextInfo iconTextInfoFirstOrNull;
                                SearchIconTextViewWrapper searchIconTextViewWrapper3;
                                if (eComWordRichExpression10 != null
                                        && (list6 = eComWordRichExpression10.iconTextInfo) != null
                                        && (iconTextInfoFirstOrNull = ListUtils17.firstOrNull(list6)) != null) {
                                    searchIconTextViewWrapper3 = IconTextViews.buildIconResult(userSugViewHolder.itemView.getContext(), iconTextInfoFirstOrNull);
                                } else {
                                    searchIconTextViewWrapper3 = null;
                                }
                                IconTextViews.attachView(searchIconTextViewWrapper3, userSugViewHolder.infoContainer);
                            }
                        }
                        SugExtraInfo sugExtraInfo7 = entityGet4.sugExtraInfo;
                        String userAvatarUri5;
                        LiveAvatarView2 liveAvatarView29;
                        // The avatar is loaded only when a non-empty URI and an avatar image view
                        // both exist; sizing, async loading and rounding follow the same rules as
                        // in type 1.
                        if (sugExtraInfo7 != null && (userAvatarUri5 = sugExtraInfo7.getUserAvatarUri()) != null
                                && userAvatarUri5.length() != 0 && (liveAvatarView29 = userSugViewHolder.avatarView) != null
                                && liveAvatarView29.getAvatarImageView() != null) {
                            LiveAvatarView2 liveAvatarView210 = userSugViewHolder.avatarView;
                            if (liveAvatarView210 != null && liveAvatarView210.getAvatarImageView() != null) {
                                FrameLayout frameLayout12 = userSugViewHolder.frameLayout;
                                if (frameLayout12 != null) {
                                    ViewUtils5.setContainerVisibility(0, frameLayout12);
                                }
                                if (!sugExtraInfo7.isCreatorLive()) {
                                    LiveAvatarView2 liveAvatarView211 = userSugViewHolder.avatarView;
                                    FrameLayout.LayoutParams layoutParams12 = new FrameLayout.LayoutParams(-1, -1);
                                    ViewAttachTracker.detach(liveAvatarView211);
                                    liveAvatarView211.setLayoutParams(layoutParams12);
                                } else {
                                    LiveAvatarView2 liveAvatarView212 = userSugViewHolder.avatarView;
                                    FrameLayout.LayoutParams layoutParams13 = new FrameLayout.LayoutParams(DimensionUtils2.toPixels(DpConverter2.toDp(34)), DimensionUtils2.toPixels(DpConverter2.toDp(34)), 17);
                                    ViewAttachTracker.detach(liveAvatarView212);
                                    liveAvatarView212.setLayoutParams(layoutParams13);
                                }
                                ValueBox valueBox3 = new ValueBox<>();
                                String imageUrl = sugExtraInfo7.getUserAvatarUri();
                                valueBox3.element = imageUrl;
                                if (imageUrl == null) {
                                    imageUrl = "";
                                }
                                ImageSceneUtils.applyScene(imageUrl, ImageScene.EC_SEARCH_SUG_AVATAR_IMAGE_SCENE, null, null, false, false, null, null);
                                valueBox3.element = imageUrl;
                                if (((EcSearchSugOptimizeConfig) SugConfigHolder.config.getValue()).enableAsyncImage) {
                                    ExecutorHolder11.getExecutor().execute(new ARunnableS75S0200000_9(valueBox3, userSugViewHolder, 63));
                                } else {
                                    String element = (String) valueBox3.element;
                                    ImageLoadRequest imageRequest4 = ImageRequestFactory4.create(element != null ? element : "");
                                    imageRequest4.target = userSugViewHolder.avatarView.getAvatarImageView();
                                    imageRequest4.setTag("SearchUserSugViewHolder");
                                    ViewUtils5.loadImage(imageRequest4);
                                }
                                SugHighlightUtils.setAvatarRoundingRadius(userSugViewHolder.avatarView, 2130971891);
                                // With an avatar shown, the badge view is hidden.
                                ViewUtils5.setContainerVisibility(8, userSugViewHolder.badgeView);
                            }
                        } else {
                            // Without an avatar, the image controller is set to null so the avatar
                            // view doesn't keep the image from a previous item.
                            LiveAvatarView2 liveAvatarView213 = userSugViewHolder.avatarView;
                            if (liveAvatarView213 != null) {
                                AvatarImageView5 avatarImageView = liveAvatarView213.getAvatarImageView();
                                if (avatarImageView != null) {
                                    avatarImageView.setController(null);
                                }
                            }
                        }
                        // Live state is decided by isCreatorLive alone here, without the
                        // avatar-URI or richFlag checks that type 1 applies.
                        SugExtraInfo sugExtraInfo8 = entityGet4.sugExtraInfo;
                        LiveEntranceAnimator liveEntranceAnimator = userSugViewHolder.liveAnimator;
                        if (liveEntranceAnimator != null) {
                            liveEntranceAnimator.clear();
                        }
                        if (sugExtraInfo8 != null && sugExtraInfo8.isCreatorLive()) {
                            if (sugExtraInfo8.isCreatorLive()) {
                                LiveCircleView liveCircleView4 = userSugViewHolder.ringView;
                                if (liveCircleView4 != null) {
                                    ViewUtils5.setViewVisibility(liveCircleView4, 0);
                                }
                                LiveAvatarView2 avatarView = userSugViewHolder.avatarView;
                                LiveUserFilter liveUserFilter = new LiveUserFilter(avatarView, avatarView, userSugViewHolder.ringView);
                                liveUserFilter.autoStart = false;
                                userSugViewHolder.liveAnimator = liveUserFilter;
                                // avatarView is used here without a null check, unlike the reset
                                // branch below.
                                userSugViewHolder.avatarView.applyLiveState(true);
                                SugHighlightUtils.setLiveTagLayout(userSugViewHolder.avatarView, 23.33d, 11.5d);
                            }
                        } else {
                            LiveAvatarView2 liveAvatarView214 = userSugViewHolder.avatarView;
                            if (liveAvatarView214 != null) {
                                liveAvatarView214.applyLiveState(false);
                            }
                            LiveCircleView liveCircleView5 = userSugViewHolder.ringView;
                            if (liveCircleView5 != null) {
                                ViewUtils5.setViewVisibility(liveCircleView5, 8);
                            }
                            // The non-live reset also sets the rounding border colour from the mt
                            // theme attribute and a border width derived from 0.5; both are
                            // skipped when the colour can't be resolved.
                            Context context13 = userSugViewHolder.itemView.getContext();
                            if (context13 != null) {
                                Integer borderColor = ThemeAttrResolver2.resolveColor(R.attr.mt, context13);
                                if (borderColor != null) {
                                    int iBorderColor = borderColor;
                                    LiveAvatarView2 liveAvatarView215 = userSugViewHolder.avatarView;
                                    if (liveAvatarView215 != null) {
                                        AvatarImageView5 avatarImageView2 = liveAvatarView215.getAvatarImageView();
                                        if (avatarImageView2 != null) {
                                            ImageHierarchy imageHierarchy = (ImageHierarchy) avatarImageView2.getHierarchy();
                                            if (imageHierarchy != null) {
                                                RoundingOptions roundingOptions = imageHierarchy.roundingParams;
                                                if (roundingOptions != null) {
                                                    roundingOptions.borderColor = iBorderColor;
                                                }
                                            }
                                        }
                                    }
                                    LiveAvatarView2 liveAvatarView216 = userSugViewHolder.avatarView;
                                    if (liveAvatarView216 != null) {
                                        AvatarImageView5 avatarImageView3 = liveAvatarView216.getAvatarImageView();
                                        if (avatarImageView3 != null) {
                                            avatarImageView3.setBorderWidth(DimensionUtils2.toPixels(DpConverter2.toDp(0.5)));
                                        }
                                    }
                                }
                            }
                            userSugViewHolder.liveAnimator = null;
                        }
                        // The touch listener is rebuilt from the holder alone; it reads its
                        // entity, position and searchFrom from the fields set earlier in this
                        // bind.
                        userSugViewHolder.itemView.setOnTouchListener(new UserSugTouchListener(userSugViewHolder));
                        return;
                    }
                }
                break;
            case 5:
                // The type 5 row shows a string resource read through pageContext; without a host
                // the text is set to "".
                if (viewHolder instanceof SugTextHolder) {
                    SugTextHolder sugTextHolder = (SugTextHolder) viewHolder;
                    String str2 = "";
                    Context context11 = pageContext;
                    if (context11 != null) {
                        String string = context11.getString(R.string.aah);
                        if (string != null) {
                            str2 = string;
                        }
                    }
                    sugTextHolder.textView.setText(str2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        if (viewHolder instanceof AttachStateListener3) {
            ((AttachStateListener3) viewHolder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        if (viewHolder instanceof AttachStateListener3) {
            ((AttachStateListener3) viewHolder).onViewDetachedFromWindow();
        }
    }
}
