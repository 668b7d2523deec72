/*
 * Supplies a fixed table of layout elements to a constraint solver: each of the three overridden
 * methods passes the type id through LayoutUtils3.resolveIndex and switches on the resulting
 * index. createConstraint says which element to build (Guideline, Barrier, Placeholder or plain
 * Constraint) and which elements it anchors to. getDefaultProperty says whether that element
 * starts hidden, and getOrCreateLayoutParams gives its size and margins. All three switches share
 * one index space, so the element at index N is described by case N in every method, and indexes
 * 153 to 167 reuse the public static factories. Most elements hang off a few guidelines and
 * barriers built at low indexes, so changing one of those moves everything that refers to its
 * R.id.
 */
package app.ui;

import android.content.Context;
import android.util.SparseIntArray;

import com.bytedance.ies.sdk.widgets.XmlConstraintSolver;
import com.bytedance.ies.sdk.widgets.dependence.Barrier;
import com.bytedance.ies.sdk.widgets.dependence.Constraint;
import com.bytedance.ies.sdk.widgets.dependence.DefaultProperty;
import com.bytedance.ies.sdk.widgets.dependence.Guideline;
import com.bytedance.ies.sdk.widgets.dependence.Placeholder;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Final subclass of XmlConstraintSolver with no instance fields, so every answer depends only on
 * the type id passed in and, for sizes, on the Context's resources and what LayoutUtils3 returns.
 * A new element needs a matching case at the same index in all three switches, or it falls to that
 * method's default.
 */
public final class ConstraintLayoutConfig extends XmlConstraintSolver {

    /**
     * Created with an initial capacity of 167, the same as the highest index the three switches
     * handle; nothing in this class writes to it.
     */
    public static final SparseIntArray typeIdMap = new SparseIntArray(167);

    /**
     * Returns a new plain Constraint with no anchors on each call; case 162 of createConstraint
     * delegates here. Index 162 starts gone in getDefaultProperty and gets full-size layout
     * params.
     */
    public static Constraint complianceMaskLayer() {
        Constraint view = new Constraint(R.id.ecz, "compliance_mask_layer");
        return view;
    }

    /**
     * Each call builds a new Placeholder anchored left-to-right of R.id.vyg, the guideline case
     * 150 pins to the parent's right, and bottom-to-top of R.id.khf, the barrier from case 74.
     * giftGuidePinCard, subscriptionCommonGuidanceLiveCard and the inline cases 151 and 152 use
     * the same two anchors, so these cards share one spot. Case 153 delegates here.
     */
    public static Placeholder followGuidePinCard() {
        Placeholder view = new Placeholder(R.id.i0i, "follow_guide_pin_card");
        view.leftToRight = R.id.vyg;
        view.bottomToTop = R.id.khf;
        return view;
    }

    /**
     * Same anchors as followGuidePinCard, R.id.vyg on the left and R.id.khf below, with its own
     * id; case 154 delegates here and uses the same wrap-size params with arb end and bottom
     * margins.
     */
    public static Placeholder giftGuidePinCard() {
        Placeholder view = new Placeholder(R.id.ii8, "gift_guide_pin_card");
        view.leftToRight = R.id.vyg;
        view.bottomToTop = R.id.khf;
        return view;
    }

    /**
     * Pins the container's end to the parent (anchor 0) and its top below R.id.f5j, the
     * debug_info_container placeholder created in case 137, so it sits under that panel even when
     * the panel is gone. Case 163 delegates here; that index is not in getDefaultProperty's hidden
     * list, so it keeps the default property.
     */
    public static Placeholder liveDetectContainer() {
        Placeholder view = new Placeholder(R.id.mcj, "live_detect_container");
        view.endToEnd = 0;
        view.topToBottom = R.id.f5j;
        return view;
    }

    /**
     * A placeholder with no anchors; case 158 delegates here. Its layout params are -1 by -1, the
     * values of Android's MATCH_PARENT, and it starts gone.
     */
    public static Placeholder liveExpandGuideLayer() {
        Placeholder view = new Placeholder(R.id.me6, "live_expand_guide_layer");
        return view;
    }

    /**
     * Uses the anchor set shared with pinCardContainer and cases 70 to 73: bottom above R.id.khe
     * (guideline, case 10), left on R.id.m1i (left guideline, case 6) and right against R.id.khg
     * (barrier, case 65). Case 165 delegates here and gives it width 0 with au6 right and arc
     * bottom margins.
     */
    public static Placeholder livePinCardHorizontalContainer() {
        Placeholder view = new Placeholder(R.id.mjb, "live_pin_card_horizontal_container");
        view.bottomToTop = R.id.khe;
        view.leftToLeft = R.id.m1i;
        view.rightToLeft = R.id.khg;
        return view;
    }

    /**
     * A placeholder with no anchors; case 167 delegates here, where it gets -1 by -1 params and
     * starts gone.
     */
    public static Placeholder padAutoRotateScreenGuideHolder() {
        Placeholder view = new Placeholder(R.id.pbb, "pad_auto_rotate_screen_guide_holder");
        return view;
    }

    /**
     * No anchors; case 159 delegates here, sized -1 by -1 and gone by default.
     */
    public static Placeholder paidEventMaskLayer() {
        Placeholder view = new Placeholder(R.id.pe_, "paid_event_mask_layer");
        return view;
    }

    /**
     * Same three anchors as livePinCardHorizontalContainer, so both land in the same band above
     * R.id.khe. Case 157 delegates here; its params are -1 wide with 12 dp side margins, a 10 dp
     * bottom margin and goneBottomMargin 0.
     */
    public static Placeholder pinCardContainer() {
        Placeholder view = new Placeholder(R.id.pve, "pinCardContainer");
        view.bottomToTop = R.id.khe;
        view.leftToLeft = R.id.m1i;
        view.rightToLeft = R.id.khg;
        return view;
    }

    /**
     * No anchors; case 166 delegates here with -1 by -1 params. Index 166 is not in the hidden
     * list, so unlike the neighbouring mask layers it keeps the default property.
     */
    public static Placeholder revenueStrategyHolder() {
        Placeholder view = new Placeholder(R.id.sr3, "revenue_strategy_holder");
        return view;
    }

    /**
     * Top sits below R.id.c3c (bottom guideline, case 2) and start and end span from R.id.vbc to
     * R.id.gq8, the start and end guidelines of cases 4 and 5. Case 164 delegates here with wrap
     * width, a 20 dp height and a 12 dp top margin, and the element starts gone.
     */
    public static Constraint slideUpGuide() {
        Constraint view = new Constraint(R.id.ux4, "slide_up_guide");
        view.topToBottom = R.id.c3c;
        view.startToStart = R.id.vbc;
        view.endToEnd = R.id.gq8;
        return view;
    }

    /**
     * No anchors; case 160 delegates here with -1 by -1 params and starts gone.
     */
    public static Placeholder subscribeMaskLayer() {
        Placeholder view = new Placeholder(R.id.vwh, "subscribe_mask_layer");
        return view;
    }

    /**
     * A plain Constraint, not a Placeholder, with no anchors; case 161 delegates here, full size
     * and gone by default.
     */
    public static Constraint subscribeMaskLayerBa() {
        Constraint view = new Constraint(R.id.vwi, "subscribe_mask_layer_ba");
        return view;
    }

    /**
     * Same left and bottom anchors (R.id.vyg, R.id.khf) as the two guide pin cards; case 156
     * delegates here with wrap size and arb end and bottom margins.
     */
    public static Placeholder subscriptionCommonGuidanceLiveCard() {
        Placeholder view = new Placeholder(R.id.vwx, "subscription_common_guidance_live_card");
        view.leftToRight = R.id.vyg;
        view.bottomToTop = R.id.khf;
        return view;
    }

    /**
     * Returns a new element for each recognised index, except index 1, and null for any index with
     * no case, so callers must handle null. In the element fields, anchors are other elements'
     * R.id values or 0, the value ConstraintLayout uses as PARENT_ID for the parent.
     */
    @Override
    public final Constraint createConstraint(int typeId) {
        // The index, not the raw typeId, links this constraint to the case of the same number in
        // getDefaultProperty and getOrCreateLayoutParams, because all three methods resolve the id
        // through the same call.
        int resolvedIndex = LayoutUtils3.resolveIndex(typeId);
        switch (resolvedIndex) {
            // Returns the static Constraint.PARENT_CONSTRAINT object, so every caller gets the
            // same instance and changing its fields would affect all of them.
            // getOrCreateLayoutParams has no case 1 and returns null for this index.
            case 1:
                return Constraint.PARENT_CONSTRAINT;
            case 2:
                // Horizontal guideline pinned to the parent's bottom; layout case 2 gives it an
                // arb bottom margin. The bottom-bar row (cases 50 to 57), slideUpGuide and the
                // caption elements use R.id.c3c as their bottom edge.
                Constraint constraint = new Guideline(R.id.c3c, "bottom_guideline");
                constraint.bottomToBottom = 0;
                return constraint;
            case 3:
                // Pinned to the parent top with an arc top margin (layout case 3); case 19's nav
                // bar guideline hangs below it, starting the downward chain of top guidelines.
                Constraint constraint2 = new Guideline(R.id.xlb, "top_guideline");
                constraint2.topToTop = 0;
                return constraint2;
            case 4:
                // Vertical guideline pinned to the parent start with an arb start margin (layout
                // case 4); many top-area elements begin at R.id.vbc.
                Constraint constraint3 = new Guideline(R.id.vbc, "start_guideline");
                constraint3.startToStart = 0;
                return constraint3;
            case 5:
                // Mirror of the start guideline: it pins to the parent end with an arb end margin,
                // and several cards end at R.id.gq8.
                Constraint constraint4 = new Guideline(R.id.gq8, "end_guideline");
                constraint4.endToEnd = 0;
                return constraint4;
            case 6:
                // Uses the absolute left edge, not start, with an arb left margin (layout case 6);
                // cards in the interactive zone use R.id.m1i as their left edge.
                Constraint constraint5 = new Guideline(R.id.m1i, "left_guideline");
                constraint5.leftToLeft = 0;
                return constraint5;
            case 7:
                // Right-edge counterpart of case 6 with an arb right margin; case 58's banner and
                // case 143's survey anchor to R.id.swo.
                Constraint constraint6 = new Guideline(R.id.swo, "right_guideline");
                constraint6.rightToRight = 0;
                return constraint6;
            case 8:
                // Pinned to the parent bottom like case 2, but layout case 8 gives it a fixed 56
                // dp bottom margin through LayoutUtils3.dpToPx rather than a dimension resource.
                Constraint constraint7 = new Guideline(R.id.xhm, "toolbar_top_guideline");
                constraint7.bottomToBottom = 0;
                return constraint7;
            case 9:
                // Vertical guideline on the parent's right edge with no margin (layout case 9 is
                // -2 by -1).
                Guideline view = new Guideline(R.id.i68, "frame_right_guideline");
                view.rightToRight = 0;
                return view;
            // Cases 10 to 13 build a stack from the bottom up. Barrier R.id.c21 (case 13) sits
            // lowest, R.id.c22 sits on it, R.id.c23 sits above c22 by the ar4 bottom margin of
            // layout case 11, and R.id.khe sits on c23. Moving any lower link lifts everything
            // that anchors to khe, such as the cards in cases 68 to 73.
            case 10:
                Guideline view2 = new Guideline(R.id.khe, "interactive_zone_push_card_bottom_guideline");
                view2.bottomToTop = R.id.c23;
                return view2;
            case 11:
                // Sits above R.id.c22 with an ar4 bottom margin; the bottom-bar row (cases 50 to
                // 57), slot_frame_container and the banners of cases 58 and 125 all use R.id.c23
                // as an edge.
                Guideline view3 = new Guideline(R.id.c23, "bottom_control_bar_top_guideline");
                view3.bottomToTop = R.id.c22;
                return view3;
            case 12:
                Guideline view4 = new Guideline(R.id.c22, "bottom_control_bar_bottom_guideline");
                view4.bottomToTop = R.id.c21;
                return view4;
            case 13:
                // Lowest link of the bottom stack; it is a Barrier created without anchors, so its
                // position comes from whatever the solver places for it.
                Barrier view5 = new Barrier(R.id.c21, "bottom_control_bar_bottom_barrier");
                return view5;
            // Cases 14 to 16 form a second stack over the push-card barrier R.id.khf (case 74):
            // khb sits above khf with an arc margin, kha above khb with an ass margin, and khi
            // above kha with an arc margin. Surveys and polls in cases 92 to 97 and 124 sit above
            // khb, and cases 121 and 122 sit above khi.
            case 14:
                Guideline view6 = new Guideline(R.id.khb, "interactive_zone_bottom_guideline");
                view6.bottomToTop = R.id.khf;
                return view6;
            case 15:
                // Takes its place from R.id.khb below it, so its offset from the push-card barrier
                // is khb's arc margin plus its own ass margin from layout case 15.
                Guideline view7 = new Guideline(R.id.kha, "interactive_zone_bottom_group_top_guideline");
                view7.bottomToTop = R.id.khb;
                return view7;
            case 16:
                // Top of the interactive stack; layout case 16 sets an arc bottom margin.
                Guideline view8 = new Guideline(R.id.khi, "interactive_zone_top_group_bottom_guideline");
                view8.bottomToTop = R.id.kha;
                return view8;
            case 17:
                // Uses a named id resource rather than a short one and pins to the parent bottom
                // with no margin (layout case 17).
                Guideline view9 = new Guideline(R.id.video_bottom_guideline, "video_bottom_guideline");
                view9.bottomToBottom = 0;
                return view9;
            case 18:
                // Top on the parent, bottom above R.id.c23; layout case 18 gives height 0, which
                // under ConstraintLayout rules means the height is taken from the space between
                // those two anchors.
                Constraint constraint8 = new Constraint(R.id.uxy, "slot_frame_container");
                constraint8.bottomToTop = R.id.c23;
                constraint8.topToTop = 0;
                return constraint8;
            case 19:
                // Cases 19 to 22 chain downward from the top guideline: R.id.og4 sits below
                // R.id.xlb, R.id.ofu shares og4's top offset by the ard top margin, R.id.h3b sits
                // below ofu with an arg margin, and R.id.h2n sits below h3b with an rt margin. The
                // nav bar elements of cases 33 to 41 sit between og4 and ofu.
                Guideline view10 = new Guideline(R.id.og4, "nav_bar_top_guideline");
                view10.topToBottom = R.id.xlb;
                return view10;
            case 20:
                // Its top is tied to og4's top, not its bottom, so the nav bar height is the ard
                // top margin from layout case 20.
                Guideline view11 = new Guideline(R.id.ofu, "nav_bar_bottom_guideline");
                view11.topToTop = R.id.og4;
                return view11;
            case 21:
                // The explore row below the nav bar starts here; rank containers (112, 113),
                // banners (129, 130) and the collapsed audience view (127) sit below R.id.h3b.
                Guideline view12 = new Guideline(R.id.h3b, "explore_top_guideline");
                view12.topToBottom = R.id.ofu;
                return view12;
            case 22:
                Guideline view13 = new Guideline(R.id.h2n, "explore_bottom_guideline");
                view13.topToBottom = R.id.h3b;
                return view13;
            case 23:
                // Top hangs below R.id.h2m, the explore bottom barrier (case 118); layout case 23
                // sets an arg top margin with goneTopMargin 0, so the gap drops to 0 when h2m is
                // gone. Text header, short-touch view and notifications (128, 134, 140, 141) hang
                // below R.id.h0e.
                Guideline view14 = new Guideline(R.id.h0e, "event_info_top_guideline");
                view14.topToBottom = R.id.h2m;
                return view14;
            // Cases 24 to 27 create placeholders with no anchors; their layout params (-2 by -1
            // for 24, -1 by -1 for 25 to 27) decide their size, and none of them is hidden by
            // default.
            case 24:
                Placeholder view15 = new Placeholder(R.id.gqw, "end_widget_container");
                return view15;
            case 25:
                Placeholder view16 = new Placeholder(R.id.bj9, "barrage_layout");
                return view16;
            case 26:
                Placeholder view17 = new Placeholder(R.id.g26, "ec_barrage_layout");
                return view17;
            case 27:
                Placeholder view18 = new Placeholder(R.id.fwx, "draw_guess_canvas_widget_container");
                return view18;
            // Cases 28 to 32 are masks and covers attached to the parent edges; all five start
            // gone. Layout case 28 gives width 0 between start and end, a 210 dp height and a 100
            // dp top margin, so the mask begins 100 dp down.
            case 28:
                Constraint constraint9 = new Constraint(R.id.jc9, "horizontal_video_mask");
                constraint9.endToEnd = 0;
                constraint9.startToStart = 0;
                constraint9.topToTop = 0;
                return constraint9;
            // Anchored on all four parent sides with 0 by 0 params, so it stretches over the whole
            // parent once shown.
            case 29:
                Constraint constraint10 = new Constraint(R.id.khj, "intercept_view");
                constraint10.bottomToBottom = 0;
                constraint10.endToEnd = 0;
                constraint10.startToStart = 0;
                constraint10.topToTop = 0;
                return constraint10;
            // Parent top, start and end only; layout case 30 gives it a 140 dp height with width
            // 0, so it is a strip across the top.
            case 30:
                Constraint constraint11 = new Constraint(R.id.kh1, "interaction_top_mask_layer");
                constraint11.endToEnd = 0;
                constraint11.startToStart = 0;
                constraint11.topToTop = 0;
                return constraint11;
            case 31:
                Constraint constraint12 = new Constraint(R.id.bmn, "bg_anchor_interact_top_cover");
                constraint12.endToEnd = 0;
                constraint12.startToStart = 0;
                constraint12.topToTop = 0;
                return constraint12;
            case 32:
                Constraint constraint13 = new Constraint(R.id.bml, "bg_anchor_interact");
                constraint13.bottomToBottom = 0;
                constraint13.endToEnd = 0;
                constraint13.startToStart = 0;
                constraint13.topToTop = 0;
                return constraint13;
            // Back button holder: top on R.id.og4, bottom on R.id.ofu, start on R.id.vbc; layout
            // case 33 makes it 18 dp square, so it lies vertically centred between the two nav
            // guidelines. It starts gone.
            case 33:
                Constraint constraint14 = new Placeholder(R.id.ben, "back_widget_container");
                constraint14.bottomToBottom = R.id.ofu;
                constraint14.startToStart = R.id.vbc;
                constraint14.topToTop = R.id.og4;
                return constraint14;
            // user_info_container ends at R.id.b25 and audience_rank_list (case 36) starts at
            // R.id.user_info_container; under ConstraintLayout rules that mutual link forms a
            // horizontal chain, whose style layout cases 34 and 36 both set to 1. Starts gone.
            case 34:
                Constraint constraint15 = new Placeholder(R.id.user_info_container, "user_info_container");
                constraint15.endToStart = R.id.b25;
                constraint15.startToEnd = R.id.vbc;
                constraint15.topToTop = R.id.og4;
                constraint15.bottomToTop = R.id.ofu;
                return constraint15;
            // Placed between R.id.vbc and R.id.uvm (skylight switch, case 39) in the nav band;
            // layout case 35 sets wrap size, a 28 dp end margin, constrained width and bias 0 so
            // it hugs the start.
            case 35:
                Constraint constraint16 = new Placeholder(R.id.rie, "programmed_live_title");
                constraint16.endToStart = R.id.uvm;
                constraint16.startToEnd = R.id.vbc;
                constraint16.topToTop = R.id.og4;
                constraint16.bottomToTop = R.id.ofu;
                return constraint16;
            // Sits between user_info_container and the skylight switch; layout case 36 gives width
            // 0 with bias 1, pushing content toward the end. Index 36 is not hidden, while case 37
            // with the same anchors is.
            case 36:
                Constraint constraint17 = new Placeholder(R.id.b25, "audience_rank_list");
                constraint17.bottomToBottom = R.id.ofu;
                constraint17.endToStart = R.id.uvm;
                constraint17.startToEnd = R.id.user_info_container;
                constraint17.topToTop = R.id.og4;
                return constraint17;
            // Shares case 36's anchors, so both fill the same slot; layout case 37 differs with
            // wrap width and an 8 dp end margin, and this one starts gone.
            case 37:
                Constraint constraint18 = new Placeholder(R.id.ezz, "cumulative_watch_audience");
                constraint18.bottomToBottom = R.id.ofu;
                constraint18.endToStart = R.id.uvm;
                constraint18.startToEnd = R.id.user_info_container;
                constraint18.topToTop = R.id.og4;
                return constraint18;
            // Only start and top anchors: it begins at the user info container's start on the og4
            // line, and layout case 38 gives it a 36 dp height.
            case 38:
                Constraint constraint19 = new Placeholder(R.id.m5m, "like_user_info_anim_container");
                constraint19.startToStart = R.id.user_info_container;
                constraint19.topToTop = R.id.og4;
                return constraint19;
            // Ends at R.id.dqs (close widget, case 40), so elements that end at R.id.uvm are
            // pushed left of both the skylight switch and the close button. Starts gone.
            case 39:
                Constraint constraint20 = new Placeholder(R.id.uvm, "skylight_switch_widget_container");
                constraint20.bottomToBottom = R.id.ofu;
                constraint20.endToStart = R.id.dqs;
                constraint20.topToTop = R.id.og4;
                return constraint20;
            // Rightmost nav button: end on the parent, between og4 and ofu; layout case 40 makes
            // it 24 dp square with an arc end margin. Not hidden by default.
            case 40:
                Constraint constraint21 = new Placeholder(R.id.dqs, "close_widget_container");
                constraint21.bottomToBottom = R.id.ofu;
                constraint21.endToEnd = 0;
                constraint21.topToTop = R.id.og4;
                return constraint21;
            // Same anchors as the close widget, so it occupies the same corner; layout case 41
            // uses the rt dimension as its height, and it starts gone.
            case 41:
                Constraint constraint22 = new Placeholder(R.id.i_d, "full_window_switch_widget_container");
                constraint22.bottomToBottom = R.id.ofu;
                constraint22.endToEnd = 0;
                constraint22.topToTop = R.id.og4;
                return constraint22;
            // Plain Constraint with no anchors and -1 by -1 params; starts gone.
            case 42:
                Constraint constraint23 = new Constraint(R.id.uvg, "skylight_mask");
                return constraint23;
            // Spans from start guideline to end guideline below og4, width 0 from layout case 43;
            // starts gone.
            case 43:
                Constraint constraint24 = new Placeholder(R.id.hyy, "floating_skylight_widget_container");
                constraint24.endToEnd = R.id.gq8;
                constraint24.startToStart = R.id.vbc;
                constraint24.topToTop = R.id.og4;
                return constraint24;
            // Cases 44 to 48 build the interactive top bar group from R.id.kh6 downward. The bar's
            // top aligns with R.id.kha, its background spans kh6's top to the parent bottom, the
            // multi-tab container and casters hang below kh6, and the casters background covers
            // from kh6's top to the casters' bottom. All five start gone.
            case 44:
                Constraint constraint25 = new Placeholder(R.id.kh6, "interactive_top_bar");
                constraint25.endToEnd = 0;
                constraint25.startToStart = 0;
                constraint25.topToTop = R.id.kha;
                return constraint25;
            case 45:
                Constraint constraint26 = new Constraint(R.id.kh7, "interactive_top_bar_background");
                constraint26.endToEnd = 0;
                constraint26.startToStart = 0;
                constraint26.topToTop = R.id.kh6;
                constraint26.bottomToBottom = 0;
                return constraint26;
            case 46:
                Constraint constraint27 = new Placeholder(R.id.x_multi_tab_container, "x_multi_tab_container");
                constraint27.endToEnd = 0;
                constraint27.startToStart = 0;
                constraint27.bottomToBottom = 0;
                constraint27.topToBottom = R.id.kh6;
                return constraint27;
            case 47:
                Constraint constraint28 = new Placeholder(R.id.d75, "casters");
                constraint28.endToEnd = 0;
                constraint28.startToStart = 0;
                constraint28.topToBottom = R.id.kh6;
                return constraint28;
            // Covers from kh6's top down to the bottom of R.id.d75 (casters, case 47), so its
            // height follows the bar plus casters together.
            case 48:
                Constraint constraint29 = new Placeholder(R.id.d76, "casters_background");
                constraint29.endToEnd = 0;
                constraint29.startToStart = 0;
                constraint29.topToTop = R.id.kh6;
                constraint29.bottomToBottom = R.id.d75;
                return constraint29;
            // Stretches from the top of R.id.npc (message_view_container, case 88) to the parent
            // bottom across the full width, with 0 by 0 params. Not hidden by default.
            case 49:
                Constraint constraint30 = new Constraint(R.id.rrr, "public_screen_background");
                constraint30.bottomToBottom = 0;
                constraint30.endToEnd = 0;
                constraint30.startToStart = 0;
                constraint30.topToTop = R.id.npc;
                return constraint30;
            // Cases 50 to 57 form the bottom-bar row, all placed between the top of R.id.c23 and
            // the bottom of R.id.c3c. From the left they run: link host and game partnership on
            // the parent left, the slot after R.id.icf, the subscription icon after R.id.c42, then
            // comment input between the left and right toolbars.
            case 50:
                Constraint constraint31 = new Placeholder(R.id.c40, "bottom_left_link_host_container");
                constraint31.bottomToBottom = R.id.c3c;
                constraint31.leftToLeft = 0;
                constraint31.topToTop = R.id.c23;
                return constraint31;
            // Left edge follows R.id.icf (game_partnership_container, case 56); if that container
            // is gone, this slot moves to where icf collapses. Starts gone.
            case 51:
                Constraint constraint32 = new Placeholder(R.id.c42, "bottom_left_slot_container");
                constraint32.bottomToBottom = R.id.c3c;
                constraint32.leftToRight = R.id.icf;
                constraint32.topToTop = R.id.c23;
                return constraint32;
            case 52:
                Constraint constraint33 = new Placeholder(R.id.c43, "bottom_left_subs_icon");
                constraint33.bottomToBottom = R.id.c3c;
                constraint33.leftToRight = R.id.c42;
                constraint33.topToTop = R.id.c23;
                return constraint33;
            // Barrier R.id.c44 with no anchors and -2 by -1 params; nothing in this class anchors
            // to it.
            case 53:
                Barrier view19 = new Barrier(R.id.c44, "bottom_left_toolbar_right_barrier");
                return view19;
            // Left toolbar on the parent left; its R.id.m2s is the left edge for the comment input
            // in case 57. Starts gone.
            case 54:
                Constraint constraint34 = new Placeholder(R.id.m2s, "left_toolbar_container");
                constraint34.bottomToBottom = R.id.c3c;
                constraint34.topToTop = R.id.c23;
                constraint34.leftToLeft = 0;
                return constraint34;
            // Right toolbar on the parent right; R.id.sxy bounds the comment input. Not hidden by
            // default.
            case 55:
                Constraint constraint35 = new Placeholder(R.id.sxy, "right_toolbar_container");
                constraint35.bottomToBottom = R.id.c3c;
                constraint35.rightToRight = 0;
                constraint35.topToTop = R.id.c23;
                return constraint35;
            case 56:
                Constraint constraint36 = new Placeholder(R.id.icf, "game_partnership_container");
                constraint36.leftToLeft = 0;
                constraint36.topToTop = R.id.c23;
                constraint36.bottomToBottom = R.id.c3c;
                return constraint36;
            // Between R.id.m2s and R.id.sxy horizontally and c23 to c3c vertically, with 0 by 0
            // params, so it takes the space left between the two toolbars.
            case 57:
                Constraint constraint37 = new Placeholder(R.id.e14, "comment_input_container");
                constraint37.bottomToBottom = R.id.c3c;
                constraint37.leftToRight = R.id.m2s;
                constraint37.rightToLeft = R.id.sxy;
                constraint37.topToTop = R.id.c23;
                return constraint37;
            // Plain Constraint sitting above R.id.c23 with its right on R.id.swo; layout case 58
            // fixes its width at 114 dp with an arc bottom margin. Starts gone.
            case 58:
                Constraint constraint38 = new Constraint(R.id.c5w, "bottom_right_banner_slot_container");
                constraint38.bottomToTop = R.id.c23;
                constraint38.rightToRight = R.id.swo;
                return constraint38;
            // Top hangs below R.id.h0c (event info bottom barrier, case 119), end on the parent;
            // layout case 59 gives width 0 and an 8 dp top margin.
            case 59:
                Constraint constraint39 = new Placeholder(R.id.g29, "ec_billboard_view_container_watcher");
                constraint39.topToBottom = R.id.h0c;
                constraint39.endToEnd = 0;
                return constraint39;
            // Cases 60 and 61 pin only left and top to the parent, with -1 by -1 params, so each
            // covers the parent from its top-left corner.
            case 60:
                Constraint constraint40 = new Constraint(R.id.y2i, "ttlive_link_layout_layer_root_anchor_point");
                constraint40.leftToLeft = 0;
                constraint40.topToTop = 0;
                return constraint40;
            case 61:
                Constraint constraint41 = new Constraint(R.id.kg7, "interact_anchor_container");
                constraint41.leftToLeft = 0;
                constraint41.topToTop = 0;
                return constraint41;
            // Cases 62 and 63 anchor all four sides to the parent with 0 by 0 params, stretching
            // each across the full parent.
            case 62:
                Constraint constraint42 = new Placeholder(R.id.ori, "normal_interact_window_container");
                constraint42.bottomToBottom = 0;
                constraint42.endToEnd = 0;
                constraint42.startToStart = 0;
                constraint42.topToTop = 0;
                return constraint42;
            case 63:
                Constraint constraint43 = new Placeholder(R.id.ibv, "game_linkmic_info_container");
                constraint43.leftToLeft = 0;
                constraint43.rightToRight = 0;
                constraint43.bottomToBottom = 0;
                constraint43.topToTop = 0;
                return constraint43;
            // Vertical guideline on the parent right with -2 by -1 params; starts gone.
            case 64:
                Guideline view20 = new Guideline(R.id.orh, "normal_interact_delegate_guideline");
                view20.rightToRight = 0;
                return view20;
            // R.id.khg is the right-hand limit for most interactive-zone cards (66, 68 to 73, 88,
            // 92, 120 to 122 and the pin card factories); moving it narrows or widens all of them.
            case 65:
                Barrier view21 = new Barrier(R.id.khg, "interactive_zone_right_group_left_barrier");
                return view21;
            // Left on parent, right against R.id.khg, bottom above R.id.c23; starts gone.
            case 66:
                Constraint constraint44 = new Constraint(R.id.iay, "game_card_frame_container");
                constraint44.leftToLeft = 0;
                constraint44.rightToLeft = R.id.khg;
                constraint44.bottomToTop = R.id.c23;
                return constraint44;
            case 67:
                Placeholder view22 = new Placeholder(R.id.kga, "interact_cut_short_widget_container");
                return view22;
            // Cases 68 to 73 stack into the band above R.id.khe and left of R.id.khg. Cases 68 and
            // 69 start at the parent left while 70 to 73 start at the left guideline R.id.m1i. All
            // six start gone and get width 0 with an arc bottom margin.
            case 68:
                Constraint constraint45 = new Constraint(R.id.i5y, "frame_l2_slot_container");
                constraint45.bottomToTop = R.id.khe;
                constraint45.leftToLeft = 0;
                constraint45.rightToLeft = R.id.khg;
                return constraint45;
            case 69:
                Constraint constraint46 = new Constraint(R.id.j7s, "high_priority_slot_container");
                constraint46.bottomToTop = R.id.khe;
                constraint46.leftToLeft = 0;
                constraint46.rightToLeft = R.id.khg;
                return constraint46;
            case 70:
                Constraint constraint47 = new Placeholder(R.id.mdr, "live_event_desc_card_container");
                constraint47.bottomToTop = R.id.khe;
                constraint47.leftToLeft = R.id.m1i;
                constraint47.rightToLeft = R.id.khg;
                return constraint47;
            case 71:
                Constraint constraint48 = new Placeholder(R.id.f1k, "custom_poll_card_widget_container");
                constraint48.bottomToTop = R.id.khe;
                constraint48.leftToLeft = R.id.m1i;
                constraint48.rightToLeft = R.id.khg;
                return constraint48;
            case 72:
                Constraint constraint49 = new Placeholder(R.id.f33, "customized_perks_card");
                constraint49.bottomToTop = R.id.khe;
                constraint49.leftToLeft = R.id.m1i;
                constraint49.rightToLeft = R.id.khg;
                return constraint49;
            case 73:
                Constraint constraint50 = new Placeholder(R.id.vsq, "sub_goal_card");
                constraint50.bottomToTop = R.id.khe;
                constraint50.leftToLeft = R.id.m1i;
                constraint50.rightToLeft = R.id.khg;
                return constraint50;
            // Cases 74 to 76 are barriers created without anchors; R.id.khf (case 74) supports the
            // interactive stack of cases 14 to 16 and the pin cards, and R.id.kh9 (case 76)
            // supports the guideline of case 77.
            case 74:
                Barrier view23 = new Barrier(R.id.khf, "interactive_zone_push_card_group_top_barrier");
                return view23;
            case 75:
                Barrier view24 = new Barrier(R.id.khd, "interactive_zone_only_push_card_group_top_barrier");
                return view24;
            case 76:
                Barrier view25 = new Barrier(R.id.kh9, "interactive_zone_bottom_function_group_top_barrier");
                return view25;
            // Sits above R.id.kh9; layout case 77 sets an arc bottom margin with goneBottomMargin
            // 0, so the spacing vanishes when kh9 is gone.
            case 77:
                Guideline view26 = new Guideline(R.id.kh_, "interactive_zone_bottom_function_group_top_spacing_guideline");
                view26.bottomToTop = R.id.kh9;
                return view26;
            // R.id.rrt marks the bottom of the public screen; message_view_container (case 88)
            // ends above it.
            case 78:
                Barrier view27 = new Barrier(R.id.rrt, "public_screen_bottom_barrier");
                return view27;
            // Cases 79 to 81 hang below R.id.qry (poll top barrier, case 85) and start at
            // R.id.npc, so polls follow the message view's left edge. 79 and 80 end at R.id.gq8
            // while 81 is bounded by npc on both sides. All three start gone.
            case 79:
                Constraint constraint51 = new Placeholder(R.id.mis, "live_normal_poll_container");
                constraint51.endToStart = R.id.gq8;
                constraint51.startToStart = R.id.npc;
                constraint51.topToBottom = R.id.qry;
                return constraint51;
            case 80:
                Constraint constraint52 = new Placeholder(R.id.met, "live_gift_poll_container");
                constraint52.endToStart = R.id.gq8;
                constraint52.startToStart = R.id.npc;
                constraint52.topToBottom = R.id.qry;
                return constraint52;
            case 81:
                Constraint constraint53 = new Placeholder(R.id.fx0, "draw_guess_status_container");
                constraint53.endToEnd = R.id.npc;
                constraint53.startToStart = R.id.npc;
                constraint53.topToBottom = R.id.qry;
                return constraint53;
            // Cases 82 to 84 chain downward from the interactive top bar: kh8 shares kh6's top
            // with a 42 dp margin, uxq sits below kh8 with an aw3 margin, and ile sits below uxq.
            // Case 122 hangs below uxq. Cases 82 and 83 start gone.
            case 82:
                Guideline view28 = new Guideline(R.id.kh8, "interactive_top_bar_bottom_guideline");
                view28.topToTop = R.id.kh6;
                view28.startToStart = 0;
                view28.endToEnd = 0;
                return view28;
            case 83:
                Guideline view29 = new Guideline(R.id.uxq, "slot_bullet_curtain_placeholder_view");
                view29.topToBottom = R.id.kh8;
                view29.startToStart = 0;
                view29.endToEnd = 0;
                return view29;
            case 84:
                Guideline view30 = new Guideline(R.id.ile, "gift_tray_in_bottom_section_bottom_guideline");
                view30.topToBottom = R.id.uxq;
                view30.startToStart = 0;
                view30.endToEnd = 0;
                return view30;
            // Cases 85 to 87 are barriers with no anchors: R.id.qry tops the poll cards, R.id.qru
            // tops the pin widget, and R.id.qr3 is the top edge of message_view_container.
            case 85:
                Barrier view31 = new Barrier(R.id.qry, "poll_top_barrier");
                return view31;
            case 86:
                Barrier view32 = new Barrier(R.id.qru, "poll_state_barrier");
                return view32;
            case 87:
                Barrier view33 = new Barrier(R.id.qr3, "poll_and_pin_bottom_barrier");
                return view33;
            // Fills the area below R.id.qr3, above R.id.rrt, from the parent left to R.id.khg,
            // with 0 by 0 params. R.id.npc is the reference for the public screen background,
            // polls, pin widget, likeable overlay and several survey cards, so its bounds drive
            // all of them.
            case 88:
                Constraint constraint54 = new Placeholder(R.id.npc, "message_view_container");
                constraint54.bottomToTop = R.id.rrt;
                constraint54.leftToLeft = 0;
                constraint54.rightToLeft = R.id.khg;
                constraint54.topToBottom = R.id.qr3;
                return constraint54;
            // Spans the width of R.id.npc below the R.id.qru barrier; layout case 89 uses width 0
            // with arc margins on both sides, so it is inset by arc from npc's edges.
            case 89:
                Constraint constraint55 = new Placeholder(R.id.pwu, "pin_widget");
                constraint55.endToEnd = R.id.npc;
                constraint55.startToStart = R.id.npc;
                constraint55.topToBottom = R.id.qru;
                return constraint55;
            // Between R.id.vbc and R.id.gq8 on the parent top; layout case 90 adds a 284 dp top
            // margin. Starts gone.
            case 90:
                Constraint constraint56 = new Placeholder(R.id.iqe, "greeting_anim_widget");
                constraint56.endToStart = R.id.gq8;
                constraint56.startToEnd = R.id.vbc;
                constraint56.topToTop = 0;
                return constraint56;
            // Anchors all four sides to R.id.npc with 0 by 0 params, so it covers exactly the
            // message view's area; starts gone.
            case 91:
                Constraint constraint57 = new Constraint(R.id.rrv, "public_screen_likeable");
                constraint57.bottomToBottom = R.id.npc;
                constraint57.endToEnd = R.id.npc;
                constraint57.startToStart = R.id.npc;
                constraint57.topToTop = R.id.npc;
                return constraint57;
            // Above R.id.khb, between R.id.m1i and R.id.khg; layout case 92 keeps wrap width but
            // constrained, with bias 0 and an au6 right margin, so it hugs the left guideline.
            // Starts gone.
            case 92:
                Constraint constraint58 = new Placeholder(R.id.mi9, "live_marketing_component");
                constraint58.bottomToTop = R.id.khb;
                constraint58.leftToLeft = R.id.m1i;
                constraint58.rightToLeft = R.id.khg;
                return constraint58;
            // Only bottom and start anchors, both on R.id.npc, so it sits in the message view's
            // bottom-left corner with an arb start margin.
            case 93:
                Constraint constraint59 = new Placeholder(R.id.i0g, "follow_guide_bottom_card");
                constraint59.bottomToBottom = R.id.npc;
                constraint59.startToStart = R.id.npc;
                return constraint59;
            // Cases 94 to 97 sit above R.id.khb and start at R.id.npc with an au6 start margin. 94
            // and 97 end at R.id.gq8 with an arc bottom margin, while 95 and 96 end at npc's end
            // with an arc end margin. All four start gone.
            case 94:
                Constraint constraint60 = new Placeholder(R.id.ty3, "select_poll_widget");
                constraint60.bottomToTop = R.id.khb;
                constraint60.endToStart = R.id.gq8;
                constraint60.startToStart = R.id.npc;
                return constraint60;
            case 95:
                Constraint constraint61 = new Placeholder(R.id.s5x, "real_time_survey_card");
                constraint61.bottomToTop = R.id.khb;
                constraint61.startToStart = R.id.npc;
                constraint61.endToEnd = R.id.npc;
                return constraint61;
            case 96:
                Constraint constraint62 = new Placeholder(R.id.m49, "light_survey_transition");
                constraint62.bottomToTop = R.id.khb;
                constraint62.endToEnd = R.id.npc;
                constraint62.startToStart = R.id.npc;
                return constraint62;
            case 97:
                Constraint constraint63 = new Placeholder(R.id.tx8, "select_gift_poll_widget");
                constraint63.bottomToTop = R.id.khb;
                constraint63.endToStart = R.id.gq8;
                constraint63.startToStart = R.id.npc;
                return constraint63;
            // Bottom-right corner of the parent with a 32 dp bottom margin (layout case 98).
            case 98:
                Constraint constraint64 = new Placeholder(R.id.p9u, "others_like_widget_container");
                constraint64.rightToRight = 0;
                constraint64.bottomToBottom = 0;
                return constraint64;
            // Cases 99 and 100 anchor all four parent sides with 0 by 0 params; case 101 anchors
            // top, start and end only, so its 0 height has no bottom anchor to stretch to.
            case 99:
                Constraint constraint65 = new Placeholder(R.id.u1b, "self_like_widget_container");
                constraint65.bottomToBottom = 0;
                constraint65.leftToLeft = 0;
                constraint65.rightToRight = 0;
                constraint65.topToTop = 0;
                return constraint65;
            case 100:
                Constraint constraint66 = new Placeholder(R.id.pyw, "pk_container");
                constraint66.bottomToBottom = 0;
                constraint66.endToEnd = 0;
                constraint66.startToStart = 0;
                constraint66.topToTop = 0;
                return constraint66;
            case 101:
                Constraint constraint67 = new Placeholder(R.id.nhd, "match_audience_container");
                constraint67.endToEnd = 0;
                constraint67.startToStart = 0;
                constraint67.topToTop = 0;
                return constraint67;
            // Anchored on three parent sides but given -1 by -1 params, so its size comes from the
            // params rather than the anchors.
            case 102:
                Constraint constraint68 = new Placeholder(R.id.pjz, "pcs_audience_dsl_decoration");
                constraint68.endToEnd = 0;
                constraint68.startToStart = 0;
                constraint68.topToTop = 0;
                return constraint68;
            // Cases 103 to 110 create elements with no anchors and -1 by -1 params; of these, only
            // case 107 starts gone.
            case 103:
                Placeholder view34 = new Placeholder(R.id.mce, "live_decoration_container");
                return view34;
            case 104:
                Placeholder view35 = new Placeholder(R.id.mlf, "live_roomsticker_container");
                return view35;
            case 105:
                Placeholder view36 = new Placeholder(R.id.mn7, "live_sticker_container");
                return view36;
            case 106:
                Placeholder view37 = new Placeholder(R.id.mdx, "live_event_sticker_container");
                return view37;
            case 107:
                Placeholder view38 = new Placeholder(R.id.ljx, "karaoke_hoverball_container");
                return view38;
            case 108:
                Placeholder view39 = new Placeholder(R.id.mnr, "live_subscribe_time_sticker_container");
                return view39;
            case 109:
                Constraint constraint69 = new Constraint(R.id.video_animate_container, "video_animate_container");
                return constraint69;
            case 110:
                Constraint constraint70 = new Constraint(R.id.v6r, "special_anim_container");
                return constraint70;
            // Sits right of R.id.rig (user info, case 115) and left of R.id.h2v (explore end
            // barrier), between R.id.rif and R.id.h2m vertically. Layout case 111 sets 6 dp start
            // and top margins, chain style 2 and goneStartMargin 0, so the start gap drops when
            // rig is gone. Starts gone.
            case 111:
                Constraint constraint71 = new Placeholder(R.id.nqv, "mic_room_info");
                constraint71.bottomToTop = R.id.h2m;
                constraint71.startToEnd = R.id.rig;
                constraint71.endToStart = R.id.h2v;
                constraint71.topToBottom = R.id.rif;
                return constraint71;
            // Cases 112 and 113 sit side by side between R.id.h3b and R.id.h2m: rank_container_1
            // runs from R.id.vbc to the wish list, rank_container_2 from the end of
            // rank_container_1 to the wish list. Both start gone.
            case 112:
                Constraint constraint72 = new Placeholder(R.id.s1w, "rank_container_1");
                constraint72.bottomToTop = R.id.h2m;
                constraint72.endToStart = R.id.wish_list_container;
                constraint72.startToEnd = R.id.vbc;
                constraint72.topToBottom = R.id.h3b;
                return constraint72;
            case 113:
                Constraint constraint73 = new Placeholder(R.id.s1x, "rank_container_2");
                constraint73.bottomToTop = R.id.h2m;
                constraint73.endToStart = R.id.wish_list_container;
                constraint73.startToEnd = R.id.s1w;
                constraint73.topToBottom = R.id.h3b;
                return constraint73;
            // R.id.rif is the lower edge of the programmed-live title; the user info, mic room
            // info, menu and expanded audience views hang below it.
            case 114:
                Barrier view40 = new Barrier(R.id.rif, "programmed_live_title_bottom_barrier");
                return view40;
            // Starts after R.id.vbc and ends at the end of R.id.h2v; layout case 115 fixes the
            // height at 22 dp with constrained width and bias 0. Starts gone.
            case 115:
                Constraint constraint74 = new Placeholder(R.id.rig, "programmed_live_user_info");
                constraint74.startToEnd = R.id.vbc;
                constraint74.endToEnd = R.id.h2v;
                constraint74.topToBottom = R.id.rif;
                return constraint74;
            // End at R.id.gq8, top below R.id.rif; case 127 is the collapsed variant, anchored
            // between R.id.h3b and R.id.h2m instead.
            case 116:
                Constraint constraint75 = new Placeholder(R.id.rib, "programmed_live_online_audience_when_menu_expand");
                constraint75.endToStart = R.id.gq8;
                constraint75.topToBottom = R.id.rif;
                return constraint75;
            // Cases 117 to 119 are barriers without anchors: R.id.h2v bounds the programmed-live
            // info on the right, R.id.h2m closes the explore area, and R.id.h0c closes the event
            // info area.
            case 117:
                Barrier view41 = new Barrier(R.id.h2v, "explore_end_barrier");
                return view41;
            case 118:
                Barrier view42 = new Barrier(R.id.h2m, "explore_bottom_barrier");
                return view42;
            case 119:
                Barrier view43 = new Barrier(R.id.h0c, "event_info_bottom_barrier");
                return view43;
            // Sits above R.id.uxp (the plain Constraint of case 123) between R.id.m1i and
            // R.id.khg; layout case 120 uses an arc bottom margin with goneBottomMargin 0. Starts
            // gone.
            case 120:
                Constraint constraint76 = new Placeholder(R.id.uxo, "slot_bullet_curtain");
                constraint76.bottomToTop = R.id.uxp;
                constraint76.leftToLeft = R.id.m1i;
                constraint76.rightToLeft = R.id.khg;
                return constraint76;
            // Cases 121 and 122 sit above R.id.khi, the top of the interactive stack; 122 also
            // hangs below R.id.uxq, so its height is bounded from both sides. Both start gone.
            case 121:
                Constraint constraint77 = new Placeholder(R.id.dzn, "comment_combo_tray");
                constraint77.bottomToTop = R.id.khi;
                constraint77.leftToLeft = R.id.m1i;
                constraint77.rightToLeft = R.id.khg;
                return constraint77;
            case 122:
                Constraint constraint78 = new Placeholder(R.id.id2, "game_watch_focus");
                constraint78.bottomToTop = R.id.khi;
                constraint78.leftToLeft = R.id.m1i;
                constraint78.rightToLeft = R.id.khg;
                constraint78.topToBottom = R.id.uxq;
                return constraint78;
            case 123:
                Constraint constraint79 = new Constraint(R.id.uxp, "slot_bullet_curtain_bottom_barrier");
                return constraint79;
            // Full width above R.id.khb; layout case 124 reads its height from the au_ dimension
            // with an arc bottom margin. Starts gone.
            case 124:
                Constraint constraint80 = new Placeholder(R.id.rxm, "quick_comment_container");
                constraint80.bottomToTop = R.id.khb;
                constraint80.endToEnd = 0;
                constraint80.startToStart = 0;
                return constraint80;
            case 125:
                Constraint constraint81 = new Placeholder(R.id.w7h, "switch_definition_tips_container");
                constraint81.bottomToTop = R.id.c23;
                constraint81.endToEnd = 0;
                constraint81.startToStart = 0;
                return constraint81;
            // Only end (R.id.gq8) and parent top anchors; layout case 126 places it 230 dp down.
            case 126:
                Constraint constraint82 = new Placeholder(R.id.i_9, "full_video_layout");
                constraint82.endToStart = R.id.gq8;
                constraint82.topToTop = 0;
                return constraint82;
            case 127:
                Constraint constraint83 = new Placeholder(R.id.ria, "programmed_live_online_audience_when_menu_collapse");
                constraint83.endToStart = R.id.gq8;
                constraint83.topToBottom = R.id.h3b;
                constraint83.bottomToTop = R.id.h2m;
                return constraint83;
            case 128:
                Constraint constraint84 = new Placeholder(R.id.wy6, "text_header_display_container");
                constraint84.topToBottom = R.id.h0e;
                return constraint84;
            case 129:
                Constraint constraint85 = new Placeholder(R.id.xn5, "top_right_banner_container");
                constraint85.endToStart = R.id.gq8;
                constraint85.topToBottom = R.id.h3b;
                return constraint85;
            // Ends at the start of R.id.xn5 (top_right_banner_container, case 129), so the wish
            // list sits just left of the banner; both rank containers end at this element. Starts
            // gone.
            case 130:
                Constraint constraint86 = new Placeholder(R.id.wish_list_container, "wish_list_container");
                constraint86.endToStart = R.id.xn5;
                constraint86.topToBottom = R.id.h3b;
                return constraint86;
            // Cases 131 and 132 anchor all four parent sides with 0 by 0 params and a 130 dp top
            // margin, so each fills the parent minus its top 130 dp. Both start gone.
            case 131:
                Constraint constraint87 = new Placeholder(R.id.isd, "group_live_container");
                constraint87.topToTop = 0;
                constraint87.bottomToBottom = 0;
                constraint87.leftToLeft = 0;
                constraint87.rightToRight = 0;
                return constraint87;
            case 132:
                Constraint constraint88 = new Placeholder(R.id.viewer_wishes_container, "viewer_wishes_container");
                constraint88.topToTop = 0;
                constraint88.bottomToBottom = 0;
                constraint88.leftToLeft = 0;
                constraint88.rightToRight = 0;
                return constraint88;
            // End at R.id.gq8, top below R.id.h0c; layout case 133 sets goneTopMargin 0 so the arc
            // top gap disappears when h0c is gone.
            case 133:
                Constraint constraint89 = new Placeholder(R.id.bg3, "backup_tip_container");
                constraint89.endToStart = R.id.gq8;
                constraint89.topToBottom = R.id.h0c;
                return constraint89;
            // Starts after R.id.vbc below R.id.h0e; layout case 134 reads its height from aw0 and
            // caps width at 150 dp through matchConstraintMaxWidth.
            case 134:
                Constraint constraint90 = new Placeholder(R.id.ull, "short_touch_view_widget_container");
                constraint90.startToEnd = R.id.vbc;
                constraint90.topToBottom = R.id.h0e;
                return constraint90;
            case 135:
                Placeholder view44 = new Placeholder(R.id.xua, "treasure_box_widget_container");
                return view44;
            // Starts at the parent and hangs below R.id.ull (case 134), so it follows the
            // short-touch view downward.
            case 136:
                Constraint constraint91 = new Placeholder(R.id.ulk, "short_touch_preview_widget_container");
                constraint91.startToStart = 0;
                constraint91.topToBottom = R.id.ull;
                return constraint91;
            // Spans the parent width below R.id.h0c; layout case 137 fixes height at 295 dp with
            // arc side and top margins and an ay9 bottom margin. liveDetectContainer hangs below
            // this element. Starts gone.
            case 137:
                Constraint constraint92 = new Placeholder(R.id.f5j, "debug_info_container");
                constraint92.endToEnd = 0;
                constraint92.startToStart = 0;
                constraint92.topToBottom = R.id.h0c;
                return constraint92;
            case 138:
                Constraint constraint93 = new Placeholder(R.id.kgc, "interact_debug_info_container");
                constraint93.bottomToBottom = 0;
                constraint93.rightToRight = 0;
                constraint93.topToTop = 0;
                return constraint93;
            // Anchored on all four parent sides with wrap size; under ConstraintLayout rules
            // opposing anchors centre the view. Starts gone.
            case 139:
                Constraint constraint94 = new Constraint(R.id.mj1, "live_pause_text_view");
                constraint94.bottomToBottom = 0;
                constraint94.endToEnd = 0;
                constraint94.startToStart = 0;
                constraint94.topToTop = 0;
                return constraint94;
            // Cases 140 and 141 both hang below R.id.h0e with -1 width; both start gone.
            case 140:
                Placeholder view45 = new Placeholder(R.id.ind, "global_notification");
                view45.topToBottom = R.id.h0e;
                return view45;
            case 141:
                Placeholder view46 = new Placeholder(R.id.mk1, "live_privilege_announcement_container");
                view46.topToBottom = R.id.h0e;
                return view46;
            // Top aligned with R.id.h0c's top, bottom on the parent; layout case 142 uses height 0
            // with constrainedHeight and an arh top margin. Starts gone.
            case 142:
                Constraint constraint95 = new Placeholder(R.id.xov, "top_video_container");
                constraint95.topToTop = R.id.h0c;
                constraint95.bottomToBottom = 0;
                return constraint95;
            // Plain Constraint above R.id.khf whose right edge is on the left of R.id.swo; layout
            // case 143 fixes width at 162 dp.
            case 143:
                Constraint constraint96 = new Constraint(R.id.w41, "survey_a_container");
                constraint96.bottomToTop = R.id.khf;
                constraint96.rightToLeft = R.id.swo;
                return constraint96;
            // Cases 144 to 146 split the area around R.id.d1q: the guideline sits below R.id.h0c
            // with an aki top margin, caption text fills from d1q to the parent bottom, and
            // caption delete fills from the parent top to d1q's bottom, both with height 0.
            case 144:
                Guideline view47 = new Guideline(R.id.d1q, "caption_delete_top_guideline");
                view47.topToBottom = R.id.h0c;
                return view47;
            case 145:
                Constraint constraint97 = new Placeholder(R.id.d2w, "caption_text");
                constraint97.startToStart = 0;
                constraint97.topToBottom = R.id.d1q;
                constraint97.bottomToBottom = 0;
                return constraint97;
            case 146:
                Constraint constraint98 = new Placeholder(R.id.d1m, "caption_delete");
                constraint98.topToTop = 0;
                constraint98.bottomToBottom = R.id.d1q;
                return constraint98;
            case 147:
                Constraint constraint99 = new Constraint(R.id.ri5, "programmed_live_background");
                // Right edge on the parent, above R.id.khf, like the pin cards but without the vyg
                // guideline; starts gone.
                return constraint99;
            case 148:
                Constraint constraint100 = new Placeholder(R.id.ri7, "programmed_live_follow_card");
                constraint100.rightToRight = 0;
                constraint100.bottomToTop = R.id.khf;
                return constraint100;
            // Fills from below R.id.rig to the parent bottom across the width, with -1 by 0
            // params; starts gone.
            case 149:
                Constraint constraint101 = new Placeholder(R.id.ri9, "programmed_live_menu");
                constraint101.startToStart = 0;
                constraint101.endToEnd = 0;
                constraint101.topToBottom = R.id.rig;
                constraint101.bottomToBottom = 0;
                return constraint101;
            // R.id.vyg has no margin here and -2 by -1 params (layout case 150); the pin and trial
            // cards place their left edge on its right, which matters for any change to its
            // anchor.
            case 150:
                Guideline view48 = new Guideline(R.id.vyg, "subscription_trial_live_card_guide_line");
                view48.rightToRight = 0;
                return view48;
            // Cases 151 and 152 repeat the anchors of followGuidePinCard inline, with wrap size
            // and arb end and bottom margins; both start gone.
            case 151:
                Constraint constraint102 = new Placeholder(R.id.vyf, "subscription_trial_live_card");
                constraint102.leftToRight = R.id.vyg;
                constraint102.bottomToTop = R.id.khf;
                return constraint102;
            case 152:
                Constraint constraint103 = new Placeholder(R.id.peb, "paid_event_trial_live_card");
                constraint103.leftToRight = R.id.vyg;
                constraint103.bottomToTop = R.id.khf;
                return constraint103;
            // Cases 153 to 167 delegate to the static factories, so an edit to a factory changes
            // both its direct callers and this index; the layout params and default properties for
            // these indexes still live in the other two switches.
            case 153:
                Constraint constraint104 = followGuidePinCard();
                return constraint104;
            case 154:
                Constraint constraint105 = giftGuidePinCard();
                return constraint105;
            case 155:
                Placeholder view49 = new Placeholder(R.id.b1t, "audience_billboard_container");
                return view49;
            case 156:
                Constraint constraint106 = subscriptionCommonGuidanceLiveCard();
                return constraint106;
            case 157:
                Constraint constraint107 = pinCardContainer();
                return constraint107;
            case 158:
                Constraint constraint108 = liveExpandGuideLayer();
                return constraint108;
            case 159:
                Constraint constraint109 = paidEventMaskLayer();
                return constraint109;
            case 160:
                Constraint constraint110 = subscribeMaskLayer();
                return constraint110;
            case 161:
                Constraint constraint111 = subscribeMaskLayerBa();
                return constraint111;
            case 162:
                Constraint constraint112 = complianceMaskLayer();
                return constraint112;
            case 163:
                Constraint constraint113 = liveDetectContainer();
                return constraint113;
            case 164:
                Constraint constraint114 = slideUpGuide();
                return constraint114;
            case 165:
                Constraint constraint115 = livePinCardHorizontalContainer();
                return constraint115;
            case 166:
                Constraint constraint116 = revenueStrategyHolder();
                return constraint116;
            case 167:
                Constraint constraint117 = padAutoRotateScreenGuideHolder();
                return constraint117;
            // Unknown indexes yield null rather than throwing, so a caller must check the result
            // before using it.
            default:
                return null;
        }
    }

    /**
     * Builds a new DefaultProperty per call. Each listed index sets visibility 8, the value of
     * Android's View.GONE, so that element starts hidden; every other index, including ones with
     * no element, gets an unmodified builder result. For example, index 37
     * (cumulative_watch_audience) starts gone while index 36, with the same anchors, does not.
     */
    @Override
    public final DefaultProperty getDefaultProperty(Context context, int typeId) {
        // Must resolve the same way as createConstraint so the hidden flag lands on the element
        // with the same index.
        int resolvedIndex = LayoutUtils3.resolveIndex(typeId);
        switch (resolvedIndex) {
            // The hidden indexes are 28 to 34, 37, 39, 41 to 48, 50 to 52, 54, 56, 58, 64, 66 to
            // 73, 79 to 83, 90 to 97, 107, 111 to 113, 115, 120 to 122, 124, 130 to 132, 137 to
            // 142, 148, 149, 151 to 162, 164, 165 and 167.
            case 28:
                DefaultProperty.Builder builder = new DefaultProperty.Builder();
                builder.setVisibility(8);
                DefaultProperty property = builder.build();
                return property;
            case 29:
                DefaultProperty.Builder builder2 = new DefaultProperty.Builder();
                builder2.setVisibility(8);
                DefaultProperty property2 = builder2.build();
                return property2;
            case 30:
                DefaultProperty.Builder builder3 = new DefaultProperty.Builder();
                builder3.setVisibility(8);
                DefaultProperty property3 = builder3.build();
                return property3;
            case 31:
                DefaultProperty.Builder builder4 = new DefaultProperty.Builder();
                builder4.setVisibility(8);
                DefaultProperty property4 = builder4.build();
                return property4;
            case 32:
                DefaultProperty.Builder builder5 = new DefaultProperty.Builder();
                builder5.setVisibility(8);
                DefaultProperty property5 = builder5.build();
                return property5;
            case 33:
                DefaultProperty.Builder builder6 = new DefaultProperty.Builder();
                builder6.setVisibility(8);
                DefaultProperty property6 = builder6.build();
                return property6;
            case 34:
                DefaultProperty.Builder builder7 = new DefaultProperty.Builder();
                builder7.setVisibility(8);
                DefaultProperty property7 = builder7.build();
                return property7;
            case 37:
                DefaultProperty.Builder builder8 = new DefaultProperty.Builder();
                builder8.setVisibility(8);
                DefaultProperty property8 = builder8.build();
                return property8;
            case 39:
                DefaultProperty.Builder builder9 = new DefaultProperty.Builder();
                builder9.setVisibility(8);
                DefaultProperty property9 = builder9.build();
                return property9;
            case 41:
                DefaultProperty.Builder builder10 = new DefaultProperty.Builder();
                builder10.setVisibility(8);
                DefaultProperty property10 = builder10.build();
                return property10;
            case 42:
                DefaultProperty.Builder builder11 = new DefaultProperty.Builder();
                builder11.setVisibility(8);
                DefaultProperty property11 = builder11.build();
                return property11;
            case 43:
                DefaultProperty.Builder builder12 = new DefaultProperty.Builder();
                builder12.setVisibility(8);
                DefaultProperty property12 = builder12.build();
                return property12;
            case 44:
                DefaultProperty.Builder builder13 = new DefaultProperty.Builder();
                builder13.setVisibility(8);
                DefaultProperty property13 = builder13.build();
                return property13;
            case 45:
                DefaultProperty.Builder builder14 = new DefaultProperty.Builder();
                builder14.setVisibility(8);
                DefaultProperty property14 = builder14.build();
                return property14;
            case 46:
                DefaultProperty.Builder builder15 = new DefaultProperty.Builder();
                builder15.setVisibility(8);
                DefaultProperty property15 = builder15.build();
                return property15;
            case 47:
                DefaultProperty.Builder builder16 = new DefaultProperty.Builder();
                builder16.setVisibility(8);
                DefaultProperty property16 = builder16.build();
                return property16;
            case 48:
                DefaultProperty.Builder builder17 = new DefaultProperty.Builder();
                builder17.setVisibility(8);
                DefaultProperty property17 = builder17.build();
                return property17;
            case 50:
                DefaultProperty.Builder builder18 = new DefaultProperty.Builder();
                builder18.setVisibility(8);
                DefaultProperty property18 = builder18.build();
                return property18;
            case 51:
                DefaultProperty.Builder builder19 = new DefaultProperty.Builder();
                builder19.setVisibility(8);
                DefaultProperty property19 = builder19.build();
                return property19;
            case 52:
                DefaultProperty.Builder builder20 = new DefaultProperty.Builder();
                builder20.setVisibility(8);
                DefaultProperty property20 = builder20.build();
                return property20;
            case 54:
                DefaultProperty.Builder builder21 = new DefaultProperty.Builder();
                builder21.setVisibility(8);
                DefaultProperty property21 = builder21.build();
                return property21;
            case 56:
                DefaultProperty.Builder builder22 = new DefaultProperty.Builder();
                builder22.setVisibility(8);
                DefaultProperty property22 = builder22.build();
                return property22;
            case 58:
                DefaultProperty.Builder builder23 = new DefaultProperty.Builder();
                builder23.setVisibility(8);
                DefaultProperty property23 = builder23.build();
                return property23;
            case 64:
                DefaultProperty.Builder builder24 = new DefaultProperty.Builder();
                builder24.setVisibility(8);
                DefaultProperty property24 = builder24.build();
                return property24;
            case 66:
                DefaultProperty.Builder builder25 = new DefaultProperty.Builder();
                builder25.setVisibility(8);
                DefaultProperty property25 = builder25.build();
                return property25;
            case 67:
                DefaultProperty.Builder builder26 = new DefaultProperty.Builder();
                builder26.setVisibility(8);
                DefaultProperty property26 = builder26.build();
                return property26;
            case 68:
                DefaultProperty.Builder builder27 = new DefaultProperty.Builder();
                builder27.setVisibility(8);
                DefaultProperty property27 = builder27.build();
                return property27;
            case 69:
                DefaultProperty.Builder builder28 = new DefaultProperty.Builder();
                builder28.setVisibility(8);
                DefaultProperty property28 = builder28.build();
                return property28;
            case 70:
                DefaultProperty.Builder builder29 = new DefaultProperty.Builder();
                builder29.setVisibility(8);
                DefaultProperty property29 = builder29.build();
                return property29;
            case 71:
                DefaultProperty.Builder builder30 = new DefaultProperty.Builder();
                builder30.setVisibility(8);
                DefaultProperty property30 = builder30.build();
                return property30;
            case 72:
                DefaultProperty.Builder builder31 = new DefaultProperty.Builder();
                builder31.setVisibility(8);
                DefaultProperty property31 = builder31.build();
                return property31;
            case 73:
                DefaultProperty.Builder builder32 = new DefaultProperty.Builder();
                builder32.setVisibility(8);
                DefaultProperty property32 = builder32.build();
                return property32;
            case 79:
                DefaultProperty.Builder builder33 = new DefaultProperty.Builder();
                builder33.setVisibility(8);
                DefaultProperty property33 = builder33.build();
                return property33;
            case 80:
                DefaultProperty.Builder builder34 = new DefaultProperty.Builder();
                builder34.setVisibility(8);
                DefaultProperty property34 = builder34.build();
                return property34;
            case 81:
                DefaultProperty.Builder builder35 = new DefaultProperty.Builder();
                builder35.setVisibility(8);
                DefaultProperty property35 = builder35.build();
                return property35;
            case 82:
                DefaultProperty.Builder builder36 = new DefaultProperty.Builder();
                builder36.setVisibility(8);
                DefaultProperty property36 = builder36.build();
                return property36;
            case 83:
                DefaultProperty.Builder builder37 = new DefaultProperty.Builder();
                builder37.setVisibility(8);
                DefaultProperty property37 = builder37.build();
                return property37;
            case 90:
                DefaultProperty.Builder builder38 = new DefaultProperty.Builder();
                builder38.setVisibility(8);
                DefaultProperty property38 = builder38.build();
                return property38;
            case 91:
                DefaultProperty.Builder builder39 = new DefaultProperty.Builder();
                builder39.setVisibility(8);
                DefaultProperty property39 = builder39.build();
                return property39;
            case 92:
                DefaultProperty.Builder builder40 = new DefaultProperty.Builder();
                builder40.setVisibility(8);
                DefaultProperty property40 = builder40.build();
                return property40;
            case 93:
                DefaultProperty.Builder builder41 = new DefaultProperty.Builder();
                builder41.setVisibility(8);
                DefaultProperty property41 = builder41.build();
                return property41;
            case 94:
                DefaultProperty.Builder builder42 = new DefaultProperty.Builder();
                builder42.setVisibility(8);
                DefaultProperty property42 = builder42.build();
                return property42;
            case 95:
                DefaultProperty.Builder builder43 = new DefaultProperty.Builder();
                builder43.setVisibility(8);
                DefaultProperty property43 = builder43.build();
                return property43;
            case 96:
                DefaultProperty.Builder builder44 = new DefaultProperty.Builder();
                builder44.setVisibility(8);
                DefaultProperty property44 = builder44.build();
                return property44;
            case 97:
                DefaultProperty.Builder builder45 = new DefaultProperty.Builder();
                builder45.setVisibility(8);
                DefaultProperty property45 = builder45.build();
                return property45;
            case 107:
                DefaultProperty.Builder builder46 = new DefaultProperty.Builder();
                builder46.setVisibility(8);
                DefaultProperty property46 = builder46.build();
                return property46;
            case 111:
                DefaultProperty.Builder builder47 = new DefaultProperty.Builder();
                builder47.setVisibility(8);
                DefaultProperty property47 = builder47.build();
                return property47;
            case 112:
                DefaultProperty.Builder builder48 = new DefaultProperty.Builder();
                builder48.setVisibility(8);
                DefaultProperty property48 = builder48.build();
                return property48;
            case 113:
                DefaultProperty.Builder builder49 = new DefaultProperty.Builder();
                builder49.setVisibility(8);
                DefaultProperty property49 = builder49.build();
                return property49;
            case 115:
                DefaultProperty.Builder builder50 = new DefaultProperty.Builder();
                builder50.setVisibility(8);
                DefaultProperty property50 = builder50.build();
                return property50;
            case 120:
                DefaultProperty.Builder builder51 = new DefaultProperty.Builder();
                builder51.setVisibility(8);
                DefaultProperty property51 = builder51.build();
                return property51;
            case 121:
                DefaultProperty.Builder builder52 = new DefaultProperty.Builder();
                builder52.setVisibility(8);
                DefaultProperty property52 = builder52.build();
                return property52;
            case 122:
                DefaultProperty.Builder builder53 = new DefaultProperty.Builder();
                builder53.setVisibility(8);
                DefaultProperty property53 = builder53.build();
                return property53;
            case 124:
                DefaultProperty.Builder builder54 = new DefaultProperty.Builder();
                builder54.setVisibility(8);
                DefaultProperty property54 = builder54.build();
                return property54;
            case 130:
                DefaultProperty.Builder builder55 = new DefaultProperty.Builder();
                builder55.setVisibility(8);
                DefaultProperty property55 = builder55.build();
                return property55;
            case 131:
                DefaultProperty.Builder builder56 = new DefaultProperty.Builder();
                builder56.setVisibility(8);
                DefaultProperty property56 = builder56.build();
                return property56;
            case 132:
                DefaultProperty.Builder builder57 = new DefaultProperty.Builder();
                builder57.setVisibility(8);
                DefaultProperty property57 = builder57.build();
                return property57;
            case 137:
                DefaultProperty.Builder builder58 = new DefaultProperty.Builder();
                builder58.setVisibility(8);
                DefaultProperty property58 = builder58.build();
                return property58;
            case 138:
                DefaultProperty.Builder builder59 = new DefaultProperty.Builder();
                builder59.setVisibility(8);
                DefaultProperty property59 = builder59.build();
                return property59;
            case 139:
                DefaultProperty.Builder builder60 = new DefaultProperty.Builder();
                builder60.setVisibility(8);
                DefaultProperty property60 = builder60.build();
                return property60;
            case 140:
                DefaultProperty.Builder builder61 = new DefaultProperty.Builder();
                builder61.setVisibility(8);
                DefaultProperty property61 = builder61.build();
                return property61;
            case 141:
                DefaultProperty.Builder builder62 = new DefaultProperty.Builder();
                builder62.setVisibility(8);
                DefaultProperty property62 = builder62.build();
                return property62;
            case 142:
                DefaultProperty.Builder builder63 = new DefaultProperty.Builder();
                builder63.setVisibility(8);
                DefaultProperty property63 = builder63.build();
                return property63;
            case 148:
                DefaultProperty.Builder builder64 = new DefaultProperty.Builder();
                builder64.setVisibility(8);
                DefaultProperty property64 = builder64.build();
                return property64;
            case 149:
                DefaultProperty.Builder builder65 = new DefaultProperty.Builder();
                builder65.setVisibility(8);
                DefaultProperty property65 = builder65.build();
                return property65;
            case 151:
                DefaultProperty.Builder builder66 = new DefaultProperty.Builder();
                builder66.setVisibility(8);
                DefaultProperty property66 = builder66.build();
                return property66;
            case 152:
                DefaultProperty.Builder builder67 = new DefaultProperty.Builder();
                builder67.setVisibility(8);
                DefaultProperty property67 = builder67.build();
                return property67;
            case 153:
                DefaultProperty.Builder builder68 = new DefaultProperty.Builder();
                builder68.setVisibility(8);
                DefaultProperty property68 = builder68.build();
                return property68;
            case 154:
                DefaultProperty.Builder builder69 = new DefaultProperty.Builder();
                builder69.setVisibility(8);
                DefaultProperty property69 = builder69.build();
                return property69;
            case 155:
                DefaultProperty.Builder builder70 = new DefaultProperty.Builder();
                builder70.setVisibility(8);
                DefaultProperty property70 = builder70.build();
                return property70;
            case 156:
                DefaultProperty.Builder builder71 = new DefaultProperty.Builder();
                builder71.setVisibility(8);
                DefaultProperty property71 = builder71.build();
                return property71;
            case 157:
                DefaultProperty.Builder builder72 = new DefaultProperty.Builder();
                builder72.setVisibility(8);
                DefaultProperty property72 = builder72.build();
                return property72;
            case 158:
                DefaultProperty.Builder builder73 = new DefaultProperty.Builder();
                builder73.setVisibility(8);
                DefaultProperty property73 = builder73.build();
                return property73;
            case 159:
                DefaultProperty.Builder builder74 = new DefaultProperty.Builder();
                builder74.setVisibility(8);
                DefaultProperty property74 = builder74.build();
                return property74;
            case 160:
                DefaultProperty.Builder builder75 = new DefaultProperty.Builder();
                builder75.setVisibility(8);
                DefaultProperty property75 = builder75.build();
                return property75;
            case 161:
                DefaultProperty.Builder builder76 = new DefaultProperty.Builder();
                builder76.setVisibility(8);
                DefaultProperty property76 = builder76.build();
                return property76;
            case 162:
                DefaultProperty.Builder builder77 = new DefaultProperty.Builder();
                builder77.setVisibility(8);
                DefaultProperty property77 = builder77.build();
                return property77;
            case 164:
                DefaultProperty.Builder builder78 = new DefaultProperty.Builder();
                builder78.setVisibility(8);
                DefaultProperty property78 = builder78.build();
                return property78;
            case 165:
                DefaultProperty.Builder builder79 = new DefaultProperty.Builder();
                builder79.setVisibility(8);
                DefaultProperty property79 = builder79.build();
                return property79;
            case 167:
                DefaultProperty.Builder builder80 = new DefaultProperty.Builder();
                builder80.setVisibility(8);
                DefaultProperty property80 = builder80.build();
                return property80;
            // Indexes not listed, such as 35, 36, 38, 40, 49 or 163, reach this branch and keep
            // the library's defaults.
            default:
                return new DefaultProperty.Builder().build();
        }
    }

    /**
     * Constructs new params on every call rather than caching. Width and height follow Android's
     * conventions: -1 equals MATCH_PARENT, -2 WRAP_CONTENT, and 0 is the match-constraint size
     * ConstraintLayout stretches between anchors. Pixel margins come from dimension resources or
     * from LayoutUtils3.dpToPx, so results vary with the device. Index 1 and unknown indexes
     * return null.
     */
    @Override
    public final ConstraintLayoutHost.LayoutParams getOrCreateLayoutParams(Context context, int typeId) {
        // Uses the same index as the other two switches; a mismatch would pair an element with
        // another element's size.
        int resolvedIndex = LayoutUtils3.resolveIndex(typeId);
        switch (resolvedIndex) {
            // Cases 2 to 7 size the edge guidelines: horizontal ones get -1 by -2, vertical ones
            // -2 by -1, and each takes its margin on the side it is pinned to, arc for the top
            // guideline and arb for the others.
            case 2:
                ConstraintLayoutHost.LayoutParams layoutParams = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arb);
                return layoutParams;
            case 3:
                ConstraintLayoutHost.LayoutParams layoutParams2 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams2.topMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams2;
            case 4:
                ConstraintLayoutHost.LayoutParams layoutParams3 = new ConstraintLayoutHost.LayoutParams(-2, -1);
                // setMarginStart and setMarginEnd follow layout direction, while cases 6 and 7 set
                // leftMargin and rightMargin, which stay on the same physical side in
                // right-to-left layouts.
                layoutParams3.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.arb));
                return layoutParams3;
            case 5:
                ConstraintLayoutHost.LayoutParams layoutParams4 = new ConstraintLayoutHost.LayoutParams(-2, -1);
                layoutParams4.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arb));
                return layoutParams4;
            case 6:
                ConstraintLayoutHost.LayoutParams layoutParams5 = new ConstraintLayoutHost.LayoutParams(-2, -1);
                layoutParams5.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.arb);
                return layoutParams5;
            case 7:
                ConstraintLayoutHost.LayoutParams layoutParams6 = new ConstraintLayoutHost.LayoutParams(-2, -1);
                layoutParams6.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.arb);
                return layoutParams6;
            // A fixed 56 dp passed to dpToPx instead of a dimension resource, so this gap does not
            // follow resource qualifiers.
            case 8:
                ConstraintLayoutHost.LayoutParams layoutParams7 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams7.bottomMargin = LayoutUtils3.dpToPx(56, context);
                return layoutParams7;
            case 9:
                ConstraintLayoutHost.LayoutParams layoutParams8 = new ConstraintLayoutHost.LayoutParams(-2, -1);
                return layoutParams8;
            case 10:
                ConstraintLayoutHost.LayoutParams layoutParams9 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams9;
            // The ar4 bottom margin is the gap between R.id.c23 and R.id.c22 in the bottom stack.
            case 11:
                ConstraintLayoutHost.LayoutParams layoutParams10 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams10.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.ar4);
                return layoutParams10;
            case 12:
                ConstraintLayoutHost.LayoutParams layoutParams11 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams11;
            case 13:
                ConstraintLayoutHost.LayoutParams layoutParams12 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams12;
            // Cases 14 to 16 give the gaps in the interactive stack: arc above khf, ass above khb
            // and arc above kha. The top of the stack, R.id.khi, ends up arc + ass + arc above the
            // push-card barrier.
            case 14:
                ConstraintLayoutHost.LayoutParams layoutParams13 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams13.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams13;
            case 15:
                ConstraintLayoutHost.LayoutParams layoutParams14 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams14.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.ass);
                return layoutParams14;
            case 16:
                ConstraintLayoutHost.LayoutParams layoutParams15 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams15.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams15;
            case 17:
                ConstraintLayoutHost.LayoutParams layoutParams16 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams16;
            // Height 0 lets the slot frame stretch from the parent top to R.id.c23, as set by its
            // anchors in createConstraint.
            case 18:
                ConstraintLayoutHost.LayoutParams layoutParams17 = new ConstraintLayoutHost.LayoutParams(-1, 0);
                return layoutParams17;
            case 19:
                ConstraintLayoutHost.LayoutParams layoutParams18 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams18;
            // The ard top margin with topToTop on R.id.og4 fixes the nav bar band height; changing
            // it resizes every element placed between og4 and ofu.
            case 20:
                ConstraintLayoutHost.LayoutParams layoutParams19 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams19.topMargin = context.getResources().getDimensionPixelSize(R.dimen.ard);
                return layoutParams19;
            case 21:
                ConstraintLayoutHost.LayoutParams layoutParams20 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams20.topMargin = context.getResources().getDimensionPixelSize(R.dimen.arg);
                return layoutParams20;
            case 22:
                ConstraintLayoutHost.LayoutParams layoutParams21 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams21.topMargin = context.getResources().getDimensionPixelSize(R.dimen.rt);
                return layoutParams21;
            // goneTopMargin 0 replaces the arg margin when R.id.h2m is gone, so the event info
            // area moves up flush.
            case 23:
                ConstraintLayoutHost.LayoutParams layoutParams22 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams22.topMargin = context.getResources().getDimensionPixelSize(R.dimen.arg);
                layoutParams22.goneTopMargin = 0;
                return layoutParams22;
            case 24:
                ConstraintLayoutHost.LayoutParams layoutParams23 = new ConstraintLayoutHost.LayoutParams(-2, -1);
                return layoutParams23;
            // Cases 25 to 27 use -1 by -1 with no anchors, so each placeholder takes the parent's
            // full size.
            case 25:
                ConstraintLayoutHost.LayoutParams layoutParams24 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams24;
            case 26:
                ConstraintLayoutHost.LayoutParams layoutParams25 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams25;
            case 27:
                ConstraintLayoutHost.LayoutParams layoutParams26 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams26;
            // A 210 dp high mask, width 0 between start and end, moved down 100 dp by its top
            // margin.
            case 28:
                int dpToPx = LayoutUtils3.dpToPx(210, context);
                ConstraintLayoutHost.LayoutParams layoutParams27 = new ConstraintLayoutHost.LayoutParams(0, dpToPx);
                layoutParams27.topMargin = LayoutUtils3.dpToPx(100, context);
                return layoutParams27;
            case 29:
                ConstraintLayoutHost.LayoutParams layoutParams28 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams28;
            case 30:
                int dpToPx2 = LayoutUtils3.dpToPx(140, context);
                ConstraintLayoutHost.LayoutParams layoutParams29 = new ConstraintLayoutHost.LayoutParams(0, dpToPx2);
                return layoutParams29;
            case 31:
                ConstraintLayoutHost.LayoutParams layoutParams30 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams30;
            case 32:
                ConstraintLayoutHost.LayoutParams layoutParams31 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams31;
            // Square 18 dp button size; each side is converted through dpToPx separately.
            case 33:
                int dpToPx3 = LayoutUtils3.dpToPx(18, context);
                int dpToPx4 = LayoutUtils3.dpToPx(18, context);
                ConstraintLayoutHost.LayoutParams layoutParams32 = new ConstraintLayoutHost.LayoutParams(dpToPx3, dpToPx4);
                return layoutParams32;
            // Width -2 with constrainedWidth true keeps the content wrap-sized but no wider than
            // the space its anchors allow, with bias 0 pushing it to the start. Chain style 1 is
            // ConstraintLayout's spread-inside value.
            case 34:
                ConstraintLayoutHost.LayoutParams layoutParams33 = new ConstraintLayoutHost.LayoutParams(-2, 0);
                layoutParams33.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arb));
                layoutParams33.constrainedWidth = true;
                layoutParams33.horizontalBias = 0.0F;
                layoutParams33.horizontalChainStyle = 1;
                return layoutParams33;
            // Start margin forced to 0 with a 28 dp end margin, so the title stops 28 dp short of
            // the skylight switch.
            case 35:
                ConstraintLayoutHost.LayoutParams layoutParams34 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams34.setMarginStart(0);
                layoutParams34.setMarginEnd(LayoutUtils3.dpToPx(28, context));
                layoutParams34.constrainedWidth = true;
                layoutParams34.horizontalBias = 0.0F;
                layoutParams34.topMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams34;
            // Width 0 fills between user_info_container and the skylight switch; bias 1 and chain
            // style 1 match the head's style set in case 34.
            case 36:
                ConstraintLayoutHost.LayoutParams layoutParams35 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams35.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arb));
                layoutParams35.constrainedWidth = true;
                layoutParams35.horizontalBias = 1.0F;
                layoutParams35.horizontalChainStyle = 1;
                return layoutParams35;
            case 37:
                ConstraintLayoutHost.LayoutParams layoutParams36 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams36.setMarginEnd(LayoutUtils3.dpToPx(8, context));
                layoutParams36.constrainedWidth = true;
                layoutParams36.horizontalBias = 1.0F;
                layoutParams36.horizontalChainStyle = 1;
                return layoutParams36;
            // Wrap width, fixed 36 dp height.
            case 38:
                int dpToPx5 = LayoutUtils3.dpToPx(36, context);
                ConstraintLayoutHost.LayoutParams layoutParams37 = new ConstraintLayoutHost.LayoutParams(-2, dpToPx5);
                return layoutParams37;
            case 39:
                ConstraintLayoutHost.LayoutParams layoutParams38 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                return layoutParams38;
            // 24 dp square with an arc end margin from the parent end.
            case 40:
                int dpToPx6 = LayoutUtils3.dpToPx(24, context);
                int dpToPx7 = LayoutUtils3.dpToPx(24, context);
                ConstraintLayoutHost.LayoutParams layoutParams39 = new ConstraintLayoutHost.LayoutParams(dpToPx6, dpToPx7);
                layoutParams39.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arc));
                return layoutParams39;
            // Height read from the rt dimension, the same resource used for the explore bottom
            // guideline's top margin.
            case 41:
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.rt);
                ConstraintLayoutHost.LayoutParams layoutParams40 = new ConstraintLayoutHost.LayoutParams(-2, dimensionPixelSize);
                return layoutParams40;
            case 42:
                ConstraintLayoutHost.LayoutParams layoutParams41 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams41;
            // Width 0 stretches between the start and end guidelines.
            case 43:
                ConstraintLayoutHost.LayoutParams layoutParams42 = new ConstraintLayoutHost.LayoutParams(0, -2);
                return layoutParams42;
            // Cases 44 to 48 clear start and end margins and use constrained width with 0 by 0
            // params.
            case 44:
                ConstraintLayoutHost.LayoutParams layoutParams43 = new ConstraintLayoutHost.LayoutParams(0, 0);
                layoutParams43.setMarginStart(0);
                layoutParams43.setMarginEnd(0);
                layoutParams43.constrainedWidth = true;
                return layoutParams43;
            case 45:
                ConstraintLayoutHost.LayoutParams layoutParams44 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams44;
            case 46:
                ConstraintLayoutHost.LayoutParams layoutParams45 = new ConstraintLayoutHost.LayoutParams(0, 0);
                layoutParams45.setMarginStart(0);
                layoutParams45.setMarginEnd(0);
                layoutParams45.constrainedWidth = true;
                return layoutParams45;
            case 47:
                ConstraintLayoutHost.LayoutParams layoutParams46 = new ConstraintLayoutHost.LayoutParams(0, 0);
                layoutParams46.setMarginStart(0);
                layoutParams46.setMarginEnd(0);
                layoutParams46.constrainedWidth = true;
                return layoutParams46;
            case 48:
                ConstraintLayoutHost.LayoutParams layoutParams47 = new ConstraintLayoutHost.LayoutParams(0, 0);
                layoutParams47.setMarginStart(0);
                layoutParams47.setMarginEnd(0);
                layoutParams47.constrainedWidth = true;
                return layoutParams47;
            // 0 by 0 fills from R.id.npc's top to the parent bottom.
            case 49:
                ConstraintLayoutHost.LayoutParams layoutParams48 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams48;
            // Cases 50 to 55 in the bottom row are wrap-sized; only the link host adds an arc left
            // margin.
            case 50:
                ConstraintLayoutHost.LayoutParams layoutParams49 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams49.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams49;
            case 51:
                ConstraintLayoutHost.LayoutParams layoutParams50 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                return layoutParams50;
            case 52:
                ConstraintLayoutHost.LayoutParams layoutParams51 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                return layoutParams51;
            // Barrier params: -2 by -1.
            case 53:
                ConstraintLayoutHost.LayoutParams layoutParams52 = new ConstraintLayoutHost.LayoutParams(-2, -1);
                return layoutParams52;
            case 54:
                ConstraintLayoutHost.LayoutParams layoutParams53 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                return layoutParams53;
            case 55:
                ConstraintLayoutHost.LayoutParams layoutParams54 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                return layoutParams54;
            // 0 by 0 stretches between parent left, c23 and c3c; arb left and arh right margins
            // set its inset.
            case 56:
                ConstraintLayoutHost.LayoutParams layoutParams55 = new ConstraintLayoutHost.LayoutParams(0, 0);
                layoutParams55.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.arb);
                layoutParams55.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.arh);
                return layoutParams55;
            // 0 by 0 fills the gap between the two toolbars.
            case 57:
                ConstraintLayoutHost.LayoutParams layoutParams56 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams56;
            // Fixed 114 dp width with an arc gap above R.id.c23.
            case 58:
                int dpToPx8 = LayoutUtils3.dpToPx(114, context);
                ConstraintLayoutHost.LayoutParams layoutParams57 = new ConstraintLayoutHost.LayoutParams(dpToPx8, -2);
                layoutParams57.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams57;
            // Width 0 between its end anchor and no start anchor, with an 8 dp top margin below
            // R.id.h0c.
            case 59:
                ConstraintLayoutHost.LayoutParams layoutParams58 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams58.topMargin = LayoutUtils3.dpToPx(8, context);
                return layoutParams58;
            // Cases 60 and 61 use -1 by -1.
            case 60:
                ConstraintLayoutHost.LayoutParams layoutParams59 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams59;
            case 61:
                ConstraintLayoutHost.LayoutParams layoutParams60 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams60;
            // Cases 62 and 63 use 0 by 0, filling the area between their four parent anchors.
            case 62:
                ConstraintLayoutHost.LayoutParams layoutParams61 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams61;
            case 63:
                ConstraintLayoutHost.LayoutParams layoutParams62 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams62;
            // Vertical guideline params, -2 by -1.
            case 64:
                ConstraintLayoutHost.LayoutParams layoutParams63 = new ConstraintLayoutHost.LayoutParams(-2, -1);
                return layoutParams63;
            // Barrier params, wrap by wrap.
            case 65:
                ConstraintLayoutHost.LayoutParams layoutParams64 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                return layoutParams64;
            // Full width despite its left and right anchors; the -1 width comes from these params.
            case 66:
                ConstraintLayoutHost.LayoutParams layoutParams65 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams65;
            case 67:
                ConstraintLayoutHost.LayoutParams layoutParams66 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams66;
            // Cases 68 and 69 use width 0 between their left and right anchors with an arc bottom
            // margin; they have no gone margin, so the arc gap stays when R.id.khe is gone.
            case 68:
                ConstraintLayoutHost.LayoutParams layoutParams67 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams67.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams67;
            case 69:
                ConstraintLayoutHost.LayoutParams layoutParams68 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams68.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams68;
            // Cases 70 to 73 add goneBottomMargin 0, so the arc gap above R.id.khe disappears when
            // khe is gone.
            case 70:
                ConstraintLayoutHost.LayoutParams layoutParams69 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams69.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                layoutParams69.goneBottomMargin = 0;
                return layoutParams69;
            case 71:
                ConstraintLayoutHost.LayoutParams layoutParams70 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams70.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                layoutParams70.goneBottomMargin = 0;
                return layoutParams70;
            case 72:
                ConstraintLayoutHost.LayoutParams layoutParams71 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams71.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                layoutParams71.goneBottomMargin = 0;
                return layoutParams71;
            case 73:
                ConstraintLayoutHost.LayoutParams layoutParams72 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams72.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                layoutParams72.goneBottomMargin = 0;
                return layoutParams72;
            // Cases 74 to 76 are barriers with -1 by -2.
            case 74:
                ConstraintLayoutHost.LayoutParams layoutParams73 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams73;
            case 75:
                ConstraintLayoutHost.LayoutParams layoutParams74 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams74;
            case 76:
                ConstraintLayoutHost.LayoutParams layoutParams75 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams75;
            // The arc gap above R.id.kh9 drops to 0 when kh9 is gone.
            case 77:
                ConstraintLayoutHost.LayoutParams layoutParams76 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams76.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                layoutParams76.goneBottomMargin = 0;
                return layoutParams76;
            case 78:
                ConstraintLayoutHost.LayoutParams layoutParams77 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams77;
            // Cases 79 and 80 use width 0 from R.id.npc's start to R.id.gq8, with an au6 start
            // margin.
            case 79:
                ConstraintLayoutHost.LayoutParams layoutParams78 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams78.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.au6));
                return layoutParams78;
            case 80:
                ConstraintLayoutHost.LayoutParams layoutParams79 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams79.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.au6));
                return layoutParams79;
            // Width 0 between npc edges with au6 on both sides; matchConstraintDefaultWidth 1 is
            // ConstraintLayout's wrap mode, so the width wraps content up to that span, held at
            // the start by bias 0.
            case 81:
                ConstraintLayoutHost.LayoutParams layoutParams80 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams80.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.au6));
                layoutParams80.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.au6));
                layoutParams80.matchConstraintDefaultWidth = 1;
                layoutParams80.horizontalBias = 0.0F;
                return layoutParams80;
            // 42 dp below the top of R.id.kh6, set through dpToPx.
            case 82:
                ConstraintLayoutHost.LayoutParams layoutParams81 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams81.topMargin = LayoutUtils3.dpToPx(42, context);
                return layoutParams81;
            // The aw3 resource sets the gap between kh8 and uxq.
            case 83:
                ConstraintLayoutHost.LayoutParams layoutParams82 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams82.topMargin = context.getResources().getDimensionPixelSize(R.dimen.aw3);
                return layoutParams82;
            case 84:
                ConstraintLayoutHost.LayoutParams layoutParams83 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams83;
            // Cases 85 to 87 are barriers with -1 by -2.
            case 85:
                ConstraintLayoutHost.LayoutParams layoutParams84 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams84;
            case 86:
                ConstraintLayoutHost.LayoutParams layoutParams85 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams85;
            case 87:
                ConstraintLayoutHost.LayoutParams layoutParams86 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams86;
            // 0 by 0 makes the message view fill between R.id.qr3, R.id.rrt, the parent left and
            // R.id.khg.
            case 88:
                ConstraintLayoutHost.LayoutParams layoutParams87 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams87;
            // Width 0 inside npc's edges, inset by arc on both sides.
            case 89:
                ConstraintLayoutHost.LayoutParams layoutParams88 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams88.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.arc));
                layoutParams88.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arc));
                return layoutParams88;
            // Full width, pushed 284 dp down from the parent top.
            case 90:
                ConstraintLayoutHost.LayoutParams layoutParams89 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams89.topMargin = LayoutUtils3.dpToPx(284, context);
                return layoutParams89;
            // 0 by 0 matches the area of R.id.npc exactly.
            case 91:
                ConstraintLayoutHost.LayoutParams layoutParams90 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams90;
            // Wrap width limited to the m1i to khg span by constrainedWidth, hugging the left with
            // bias 0.
            case 92:
                ConstraintLayoutHost.LayoutParams layoutParams91 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams91.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.au6);
                layoutParams91.constrainedWidth = true;
                layoutParams91.horizontalBias = 0.0F;
                return layoutParams91;
            // Wrap-sized with an arb start margin inside npc's bottom-left corner.
            case 93:
                ConstraintLayoutHost.LayoutParams layoutParams92 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams92.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.arb));
                return layoutParams92;
            // Cases 94 and 97: width 0 from npc's start to gq8 with an au6 start margin and an arc
            // gap above R.id.khb.
            case 94:
                ConstraintLayoutHost.LayoutParams layoutParams93 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams93.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.au6));
                layoutParams93.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams93;
            // Cases 95 and 96: width 0 inside npc with au6 start and arc end margins, and no
            // bottom margin.
            case 95:
                ConstraintLayoutHost.LayoutParams layoutParams94 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams94.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.au6));
                layoutParams94.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arc));
                return layoutParams94;
            case 96:
                ConstraintLayoutHost.LayoutParams layoutParams95 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams95.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.au6));
                layoutParams95.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arc));
                return layoutParams95;
            case 97:
                ConstraintLayoutHost.LayoutParams layoutParams96 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams96.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.au6));
                layoutParams96.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams96;
            // 32 dp bottom margin above the parent's bottom edge.
            case 98:
                ConstraintLayoutHost.LayoutParams layoutParams97 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams97.bottomMargin = LayoutUtils3.dpToPx(32, context);
                return layoutParams97;
            // Cases 99 to 101 use 0 by 0.
            case 99:
                ConstraintLayoutHost.LayoutParams layoutParams98 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams98;
            case 100:
                ConstraintLayoutHost.LayoutParams layoutParams99 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams99;
            case 101:
                ConstraintLayoutHost.LayoutParams layoutParams100 = new ConstraintLayoutHost.LayoutParams(0, 0);
                return layoutParams100;
            // Cases 102 to 110 use -1 by -1.
            case 102:
                ConstraintLayoutHost.LayoutParams layoutParams101 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams101;
            case 103:
                ConstraintLayoutHost.LayoutParams layoutParams102 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams102;
            case 104:
                ConstraintLayoutHost.LayoutParams layoutParams103 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams103;
            case 105:
                ConstraintLayoutHost.LayoutParams layoutParams104 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams104;
            case 106:
                ConstraintLayoutHost.LayoutParams layoutParams105 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams105;
            case 107:
                ConstraintLayoutHost.LayoutParams layoutParams106 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams106;
            case 108:
                ConstraintLayoutHost.LayoutParams layoutParams107 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams107;
            case 109:
                ConstraintLayoutHost.LayoutParams layoutParams108 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams108;
            case 110:
                ConstraintLayoutHost.LayoutParams layoutParams109 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams109;
            // 6 dp start and top margins with constrained wrap width; chain style 2 is
            // ConstraintLayout's packed value, and goneStartMargin 0 drops the start gap when
            // R.id.rig is gone.
            case 111:
                ConstraintLayoutHost.LayoutParams layoutParams110 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams110.setMarginStart(LayoutUtils3.dpToPx(6, context));
                layoutParams110.topMargin = LayoutUtils3.dpToPx(6, context);
                layoutParams110.constrainedWidth = true;
                layoutParams110.horizontalBias = 0.0F;
                layoutParams110.horizontalChainStyle = 2;
                layoutParams110.goneStartMargin = 0;
                return layoutParams110;
            // Width 0 with constrainedWidth false; the arg end margin separates it from the wish
            // list.
            case 112:
                ConstraintLayoutHost.LayoutParams layoutParams111 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams111.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arg));
                layoutParams111.constrainedWidth = false;
                return layoutParams111;
            // Width 0 with an arc start margin after rank_container_1, so the two containers split
            // the row up to the wish list.
            case 113:
                ConstraintLayoutHost.LayoutParams layoutParams112 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams112.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.arc));
                layoutParams112.constrainedWidth = true;
                return layoutParams112;
            // Barrier params, -1 by -2.
            case 114:
                ConstraintLayoutHost.LayoutParams layoutParams113 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams113;
            // Fixed 22 dp height, constrained wrap width at bias 0, and an arg gap below R.id.rif.
            case 115:
                int dpToPx9 = LayoutUtils3.dpToPx(22, context);
                ConstraintLayoutHost.LayoutParams layoutParams114 = new ConstraintLayoutHost.LayoutParams(-2, dpToPx9);
                layoutParams114.constrainedWidth = true;
                layoutParams114.topMargin = context.getResources().getDimensionPixelSize(R.dimen.arg);
                layoutParams114.horizontalBias = 0.0F;
                layoutParams114.goneStartMargin = 0;
                return layoutParams114;
            // Wrap-sized with an arc gap below R.id.rif.
            case 116:
                ConstraintLayoutHost.LayoutParams layoutParams115 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams115.topMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams115;
            // Barrier params: -2 by -1 for the vertical end barrier.
            case 117:
                ConstraintLayoutHost.LayoutParams layoutParams116 = new ConstraintLayoutHost.LayoutParams(-2, -1);
                return layoutParams116;
            case 118:
                ConstraintLayoutHost.LayoutParams layoutParams117 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams117;
            case 119:
                ConstraintLayoutHost.LayoutParams layoutParams118 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams118;
            // arc gap above R.id.uxp, dropping to 0 when uxp is gone.
            case 120:
                ConstraintLayoutHost.LayoutParams layoutParams119 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams119.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                layoutParams119.goneBottomMargin = 0;
                return layoutParams119;
            // Cases 121 and 122 use width 0 between R.id.m1i and R.id.khg.
            case 121:
                ConstraintLayoutHost.LayoutParams layoutParams120 = new ConstraintLayoutHost.LayoutParams(0, -2);
                return layoutParams120;
            case 122:
                ConstraintLayoutHost.LayoutParams layoutParams121 = new ConstraintLayoutHost.LayoutParams(0, -2);
                return layoutParams121;
            // Wrap size for the plain Constraint R.id.uxp.
            case 123:
                ConstraintLayoutHost.LayoutParams layoutParams122 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                return layoutParams122;
            // Height comes from the au_ resource; width 0 spans the parent through its start and
            // end anchors.
            case 124:
                int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.au_);
                ConstraintLayoutHost.LayoutParams layoutParams123 = new ConstraintLayoutHost.LayoutParams(0, dimensionPixelSize2);
                layoutParams123.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams123;
            // Width 0 across the parent, above R.id.c23.
            case 125:
                ConstraintLayoutHost.LayoutParams layoutParams124 = new ConstraintLayoutHost.LayoutParams(0, -2);
                return layoutParams124;
            // 230 dp below the parent top with wrap size.
            case 126:
                ConstraintLayoutHost.LayoutParams layoutParams125 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams125.topMargin = LayoutUtils3.dpToPx(230, context);
                return layoutParams125;
            // Wrap size for the collapsed audience view between h3b and h2m.
            case 127:
                ConstraintLayoutHost.LayoutParams layoutParams126 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                return layoutParams126;
            // Full width below R.id.h0e.
            case 128:
                ConstraintLayoutHost.LayoutParams layoutParams127 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams127;
            // constrainedHeight keeps the wrap height within its anchors.
            case 129:
                ConstraintLayoutHost.LayoutParams layoutParams128 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams128.constrainedHeight = true;
                return layoutParams128;
            // arg end margin separating it from the banner at R.id.xn5.
            case 130:
                ConstraintLayoutHost.LayoutParams layoutParams129 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams129.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arg));
                return layoutParams129;
            // Cases 131 and 132 use 0 by 0 with a 130 dp top margin.
            case 131:
                ConstraintLayoutHost.LayoutParams layoutParams130 = new ConstraintLayoutHost.LayoutParams(0, 0);
                layoutParams130.topMargin = LayoutUtils3.dpToPx(130, context);
                return layoutParams130;
            case 132:
                ConstraintLayoutHost.LayoutParams layoutParams131 = new ConstraintLayoutHost.LayoutParams(0, 0);
                layoutParams131.topMargin = LayoutUtils3.dpToPx(130, context);
                return layoutParams131;
            // arc top margin below R.id.h0c, arb end margin from R.id.gq8; goneTopMargin 0 lets it
            // move up when h0c is gone.
            case 133:
                ConstraintLayoutHost.LayoutParams layoutParams132 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams132.topMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                layoutParams132.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arb));
                layoutParams132.goneTopMargin = 0;
                return layoutParams132;
            // Height from aw0; matchConstraintMaxWidth caps the constrained width at 150 dp.
            case 134:
                int dimensionPixelSize3 = context.getResources().getDimensionPixelSize(R.dimen.aw0);
                ConstraintLayoutHost.LayoutParams layoutParams133 = new ConstraintLayoutHost.LayoutParams(-2, dimensionPixelSize3);
                layoutParams133.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arc));
                layoutParams133.constrainedWidth = true;
                layoutParams133.horizontalBias = 0.0F;
                layoutParams133.matchConstraintMaxWidth = LayoutUtils3.dpToPx(150, context);
                return layoutParams133;
            // -1 by -1 with constrainedWidth set.
            case 135:
                ConstraintLayoutHost.LayoutParams layoutParams134 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                layoutParams134.constrainedWidth = true;
                return layoutParams134;
            // arb start margin and arc gap below R.id.ull.
            case 136:
                ConstraintLayoutHost.LayoutParams layoutParams135 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams135.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.arb));
                layoutParams135.topMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams135;
            // Fixed 295 dp height with width 0 between parent start and end, arc on three sides
            // and ay9 below.
            case 137:
                int dpToPx10 = LayoutUtils3.dpToPx(295, context);
                ConstraintLayoutHost.LayoutParams layoutParams136 = new ConstraintLayoutHost.LayoutParams(0, dpToPx10);
                layoutParams136.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                layoutParams136.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                layoutParams136.topMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                layoutParams136.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.ay9);
                return layoutParams136;
            // Cases 138 and 139 use wrap size.
            case 138:
                ConstraintLayoutHost.LayoutParams layoutParams137 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                return layoutParams137;
            case 139:
                ConstraintLayoutHost.LayoutParams layoutParams138 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                return layoutParams138;
            // Cases 140 and 141 are full width and wrap height.
            case 140:
                ConstraintLayoutHost.LayoutParams layoutParams139 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams139;
            case 141:
                ConstraintLayoutHost.LayoutParams layoutParams140 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                return layoutParams140;
            // Height 0 from h0c's top to the parent bottom, with an arh top margin and
            // constrainedHeight.
            case 142:
                ConstraintLayoutHost.LayoutParams layoutParams141 = new ConstraintLayoutHost.LayoutParams(-1, 0);
                layoutParams141.topMargin = context.getResources().getDimensionPixelSize(R.dimen.arh);
                layoutParams141.constrainedHeight = true;
                return layoutParams141;
            // Fixed 162 dp width with an arc gap above R.id.khf.
            case 143:
                int dpToPx11 = LayoutUtils3.dpToPx(162, context);
                ConstraintLayoutHost.LayoutParams layoutParams142 = new ConstraintLayoutHost.LayoutParams(dpToPx11, -2);
                layoutParams142.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                return layoutParams142;
            // The aki top margin sets the guideline's distance below R.id.h0c, which in turn
            // splits caption text from caption delete.
            case 144:
                ConstraintLayoutHost.LayoutParams layoutParams143 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams143.topMargin = context.getResources().getDimensionPixelSize(R.dimen.aki);
                return layoutParams143;
            // Cases 145 and 146 use height 0 so each fills its side of R.id.d1q.
            case 145:
                ConstraintLayoutHost.LayoutParams layoutParams144 = new ConstraintLayoutHost.LayoutParams(-1, 0);
                return layoutParams144;
            case 146:
                ConstraintLayoutHost.LayoutParams layoutParams145 = new ConstraintLayoutHost.LayoutParams(-1, 0);
                return layoutParams145;
            // -1 by -1 for the background.
            case 147:
                ConstraintLayoutHost.LayoutParams layoutParams146 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams146;
            // arb end margin and ar7 bottom margin above R.id.khf.
            case 148:
                ConstraintLayoutHost.LayoutParams layoutParams147 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams147.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arb));
                layoutParams147.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.ar7);
                return layoutParams147;
            // Height 0 fills from below R.id.rig to the parent bottom.
            case 149:
                ConstraintLayoutHost.LayoutParams layoutParams148 = new ConstraintLayoutHost.LayoutParams(-1, 0);
                return layoutParams148;
            // Vertical guideline params for R.id.vyg.
            case 150:
                ConstraintLayoutHost.LayoutParams layoutParams149 = new ConstraintLayoutHost.LayoutParams(-2, -1);
                return layoutParams149;
            // Cases 151 to 154 and 156 use wrap size with arb end and bottom margins, keeping the
            // cards at the same inset.
            case 151:
                ConstraintLayoutHost.LayoutParams layoutParams150 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams150.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arb));
                layoutParams150.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arb);
                return layoutParams150;
            case 152:
                ConstraintLayoutHost.LayoutParams layoutParams151 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams151.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arb));
                layoutParams151.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arb);
                return layoutParams151;
            case 153:
                ConstraintLayoutHost.LayoutParams layoutParams152 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams152.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arb));
                layoutParams152.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arb);
                return layoutParams152;
            case 154:
                ConstraintLayoutHost.LayoutParams layoutParams153 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams153.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arb));
                layoutParams153.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arb);
                return layoutParams153;
            // -1 by -1 for the billboard container.
            case 155:
                ConstraintLayoutHost.LayoutParams layoutParams154 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams154;
            case 156:
                ConstraintLayoutHost.LayoutParams layoutParams155 = new ConstraintLayoutHost.LayoutParams(-2, -2);
                layoutParams155.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.arb));
                layoutParams155.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arb);
                return layoutParams155;
            // 12 dp side margins, a 10 dp bottom margin above R.id.khe, and goneBottomMargin 0.
            case 157:
                ConstraintLayoutHost.LayoutParams layoutParams156 = new ConstraintLayoutHost.LayoutParams(-1, -2);
                layoutParams156.leftMargin = LayoutUtils3.dpToPx(12, context);
                layoutParams156.rightMargin = LayoutUtils3.dpToPx(12, context);
                layoutParams156.bottomMargin = LayoutUtils3.dpToPx(10, context);
                layoutParams156.goneBottomMargin = 0;
                return layoutParams156;
            // Cases 158 to 163 are full-size (-1 by -1) overlays.
            case 158:
                ConstraintLayoutHost.LayoutParams layoutParams157 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams157;
            case 159:
                ConstraintLayoutHost.LayoutParams layoutParams158 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams158;
            case 160:
                ConstraintLayoutHost.LayoutParams layoutParams159 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams159;
            case 161:
                ConstraintLayoutHost.LayoutParams layoutParams160 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams160;
            case 162:
                ConstraintLayoutHost.LayoutParams layoutParams161 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams161;
            case 163:
                ConstraintLayoutHost.LayoutParams layoutParams162 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams162;
            // Wrap width, 20 dp height, 12 dp below R.id.c3c.
            case 164:
                int dpToPx12 = LayoutUtils3.dpToPx(20, context);
                ConstraintLayoutHost.LayoutParams layoutParams163 = new ConstraintLayoutHost.LayoutParams(-2, dpToPx12);
                layoutParams163.topMargin = LayoutUtils3.dpToPx(12, context);
                return layoutParams163;
            // Width 0 between R.id.m1i and R.id.khg with an au6 right margin and an arc bottom
            // margin, and goneBottomMargin 0.
            case 165:
                ConstraintLayoutHost.LayoutParams layoutParams164 = new ConstraintLayoutHost.LayoutParams(0, -2);
                layoutParams164.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.au6);
                layoutParams164.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.arc);
                layoutParams164.goneBottomMargin = 0;
                return layoutParams164;
            // Cases 166 and 167 use -1 by -1.
            case 166:
                ConstraintLayoutHost.LayoutParams layoutParams165 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams165;
            case 167:
                ConstraintLayoutHost.LayoutParams layoutParams166 = new ConstraintLayoutHost.LayoutParams(-1, -1);
                return layoutParams166;
            // Returns null for index 1 and unknown indexes, as createConstraint does for unknown
            // ones.
            default:
                return null;
        }
    }
}
