/*
 * Text input widget for an effect that also offers recommended tags in a horizontal list.
 * initViews builds the list and its ProsConsTagAdapter, whose selection handler,
 * TagSelectionHandler, writes the chosen tag into the edit text and hides the widget. show fills
 * the adapter from the effect's extra JSON key "recommend_tag" and hides the list when there are
 * no tags. confirm reports the current text to effectTextChangeListener and hides the widget.
 * onBottomMarginChanged moves the edit text, the tag list and the top view.
 */
package app.ui;

import Y.ACListenerS150S0100000_32;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click3.TrackingClickListener;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import clickwrap.ClickListenerWrapper;

public final class EffectTagInputWidget extends TextInputWidget {
    /**
     * Effect whose extra JSON supplies the recommended tags; when it is null, show displays no
     * tags.
     */
    public final com.ss.android.ugc.effectmanager.effect.model.Effect effect;
    /**
     * Layout params of the edit text, captured in the constructor and changed in place by
     * onBottomMarginChanged.
     */
    public FrameLayout.LayoutParams params;
    /**
     * Tag list found in initViews; every use of it checks it for null first.
     */
    public RecyclerView tagList;
    /**
     * Holds the tag strings; only while it is empty does show try to load tags.
     */
    public ProsConsTagAdapter adapter;

    public final FrameLayout.LayoutParams getParams() {
        return this.params;
    }

    public final void setParams(FrameLayout.LayoutParams layoutParams) {
        this.params = layoutParams;
    }

    public final RecyclerView getMHashList() {
        return this.tagList;
    }

    public final void setMHashList(RecyclerView recyclerView) {
        this.tagList = recyclerView;
    }

    public final ProsConsTagAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(ProsConsTagAdapter prosConsTagAdapter) {
        this.adapter = prosConsTagAdapter;
    }

    public final com.ss.android.ugc.effectmanager.effect.model.Effect getEffect() {
        return this.effect;
    }

    @Override
    public int getLayout() {
        return R.layout.dbb;
    }

    @Override
    public TextWatcher getTextWatcher() {
        // Dispatcher variant 2; FrameTextInputWidget uses 0 and RelativeTextInputWidget uses 1.
        return new TextWatcherDispatcher6(this, 2);
    }

    public EffectTagInputWidget(ActivityHost2 context, com.ss.android.ugc.effectmanager.effect.model.Effect effect) {
        super(context, null);
        this.effect = effect;
        // The superclass constructor must already have set editText, because its layout params are
        // read right after super returns.
        this.params = (FrameLayout.LayoutParams) this.editText.getLayoutParams();
    }

    @Override
    public final void initViews(ActivityHost2 context) {
        super.initViews(context);
        View findViewById = this.contentView.findViewById(R.id.j1q);
        this.tagList = (RecyclerView) findViewById;
        RecyclerView recyclerView = this.tagList;
        if (recyclerView != null) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        }
        this.adapter = new ProsConsTagAdapter();
        // Selecting a tag replaces the edit text content and hides this widget without calling
        // onTextConfirmed.
        adapter.selectionListener = new TagSelectionHandler(this);
        RecyclerView recyclerView2 = this.tagList;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }
        View.OnClickListener newClickListener = new ACListenerS150S0100000_32(this, 5);
        // When FeatureFlags134.enabled is set, the listener is wrapped in ClickListenerWrapper
        // before TrackingClickListener wraps it.
        TrackingClickListener clickListener = new TrackingClickListener(FeatureFlags134.enabled ? new ClickListenerWrapper(newClickListener) : newClickListener);

        // When offline, ViewInjector is given this view before the click listener is set.
        if (OfflineChecker.checker.isOffline()) {
            ViewInjector.injector.injectViewListener(this);
        }
        setOnClickListener(clickListener);
    }

    @Override
    public final void confirm() {
        // The listener receives the text only when currentText is non-null; the widget hides
        // either way.
        hideKeyboard();
        String str = this.currentText;
        if (str != null) {
            EffectTextListener effectTextListener = this.effectTextChangeListener;
            if (effectTextListener != null) {
                effectTextListener.onTextConfirmed(str);
            }
        }
        // The old visibility is read before switching to GONE (8), so VisibilityAnimator can
        // animate from that state.
        int visibility = getVisibility();
        setVisibility(8);
        VisibilityAnimator.animateVisibility(visibility, 8, this);
    }

    @Override
    public final void show() {
        // Tags load only while the adapter is empty; once it is filled, later calls only scroll
        // the list back to its first item.
        RecyclerAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null && recyclerAdapter.getItemCount() == 0) {
            EffectTagInputWidget effectTagInputWidget = this;
            com.ss.android.ugc.effectmanager.effect.model.Effect effect = this.effect;
            loadTags:
            {
                // Any missing piece leaves this block and hides the tag list: a null effect, no
                // extra JSON, no recommend_tag array, a JSONException, or an empty array.
                if (effect != null) {
                    ArrayList arrayList;
                    try {
                        // keeps the JSONException handler valid for the compiler
                        if (false) {
                            throw (JSONException) null;
                        }
                        EffectExtraHelper.instance.getClass();
                        JSONObject extraJson = EffectExtraHelper.getExtraJson(effect);
                        if (extraJson == null) {
                            break loadTags;
                        }
                        JSONArray optJSONArray = extraJson.optJSONArray("recommend_tag");
                        if (optJSONArray == null) {
                            break loadTags;
                        }
                        arrayList = new ArrayList();
                        int length = optJSONArray.length();
                        // optString turns each entry into its string form; for example ["fun", 3]
                        // gives "fun" and "3".
                        for (int i = 0; i < length; i++) {
                            String optString = optJSONArray.optString(i);
                            arrayList.add(optString);
                        }
                    } catch (JSONException e) {
                        break loadTags;
                    }
                    if (!arrayList.isEmpty()) {
                        RecyclerView recyclerView = effectTagInputWidget.getMHashList();
                        if (recyclerView != null) {
                            ViewUtils5.setViewVisibility(recyclerView, 0);
                        }
                        ProsConsTagAdapter adapter = effectTagInputWidget.getAdapter();
                        if (adapter != null) {
                            // The list contents are replaced as a whole and redrawn through
                            // notifyDataSetChanged.
                            adapter.items.clear();
                            adapter.items.addAll(arrayList);
                            adapter.notifyDataSetChanged();
                        }
                        // Returns right after showing, so the fall-through path that hides the
                        // list does not run.
                        super.show();
                        return;
                    }
                }
            }
            // Reached when no tags could be loaded; 8 is View.GONE.
            RecyclerView recyclerView2 = effectTagInputWidget.getMHashList();
            if (recyclerView2 != null) {
                ViewUtils5.setViewVisibility(recyclerView2, 8);
            }
        } else {
            RecyclerView recyclerView4 = this.tagList;
            if (recyclerView4 != null) {
                recyclerView4.scrollToPosition(0);
            }
        }
        super.show();
    }

    @Override
    public final void onBottomMarginChanged(int i) {
        EditText editText = this.editText;
        if (editText != null) {
            // The edit text bottom margin is i plus 14 dp, and the tag list's is i plus 61 dp, so
            // the list stays 47 dp higher. For example, i = 0 gives 14 dp and 61 dp converted to
            // pixels, truncated to int. this.params is changed in place.
            this.params.bottomMargin = (int) (((float) i) + DisplayUtils.dpToPxWithContext(14.0f, editText.getContext()));
            ViewUtils5.setEditTextLayoutParams(editText, this.params);
        }
        RecyclerView recyclerView = this.tagList;
        if (recyclerView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.bottomMargin = (int) (((float) i) + DisplayUtils.dpToPxWithContext(61.0f, recyclerView.getContext()));
            ViewUtils5.setRecyclerViewLayoutParams(recyclerView, layoutParams);
        }
        // Without a topMarginSupplier the top view keeps its current top margin; otherwise the
        // supplier's value is applied on each call.
        Function0<Integer> function0 = this.topMarginSupplier;
        if (function0 != null) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.topView.getLayoutParams();
            layoutParams2.topMargin = ((Number) function0.invoke()).intValue();
            ViewUtils5.setLayoutParams(this.topView, layoutParams2);
        }
    }
}
