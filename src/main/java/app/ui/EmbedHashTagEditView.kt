/*
 * Builds the editable text view of an embedded hashtag sticker and keeps it in step with an
 * ObservableState3 of EmbedHashTagStickerModel. bindOwner inflates the layout, then feeds the
 * model's visible, editable, contentText and clickable fields into this view through owner-scoped
 * subscriptions. bindStruct inflates the same layout but then removes every child, leaving a bare,
 * fully transparent view.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import clickproxy.ClickListenerProxy
import clickwrap.WrappedClickListener
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel
import com.ss.android.ugc.tiktok.lite.R

// bit 8 of the mask drops the layer config
class EmbedHashTagEditView(
    mask: Int,
    context: Context,
    layoutConfig: StickerLayerConfig?
) : StickerEditorBase<EmbedHashTagStickerModel>(0, context, null, if ((mask and 8) != 0) null else layoutConfig) {

    
    /**
     * Assigned only by bindOwner or bindStruct, so setupClickListener and the subscriptions fail
     * with UninitializedPropertyAccessException if called before either.
     */
    lateinit var contentEditText:SearchEditText
    
    lateinit var stateHolder:ObservableState3<EmbedHashTagStickerModel>
    
    lateinit var owner:LifecycleOwner


    /**
     * The caller must pass its owner and holder before anything reads stateHolder or owner, since
     * both are lateinit and set only here.
     */
    fun bindOwner(caller: LifecycleOwner, model: ObservableState3<EmbedHashTagStickerModel>) {
        stateHolder = model;
        owner = caller;

        ViewUtils5.inflate(R.layout.cem, ViewUtils5.layoutInflater(getContext()), this);
        contentEditText = findViewById(R.id.h03);
        // Typed text goes out through DispatchingTextWatcher with this view and the code 13.
        contentEditText.addTextChangedListener(DispatchingTextWatcher(this, 13));

        // Each select call picks one model field and passes owner, Lifecycle.State.STARTED and a
        // callback to LJIIIZ; here true maps to VISIBLE and false to GONE.
        this.stateHolder.select(EmbedHashTagStickerModel::visible).LJIIIZ(this.owner, Lifecycle.State.STARTED,
            { visible ->
                setVisibility(if (visible) View.VISIBLE else View.GONE)
            });

        this.stateHolder.select(EmbedHashTagStickerModel::editable).LJIIIZ(
            this.owner,
            Lifecycle.State.STARTED,
            { editable ->
                contentEditText.isEnabled = editable
            }
        );

        // Writing the text back into the field also fires the watcher added above.
        this.stateHolder.select(EmbedHashTagStickerModel::contentText).LJIIIZ(
            this.owner,
            Lifecycle.State.STARTED,
            { text ->
                contentEditText.setText(text)
            }
        );

        this.stateHolder.select(EmbedHashTagStickerModel::clickable).LJIIIZ(
            this.owner,
            Lifecycle.State.STARTED,
            { clickable ->
                setClickable(clickable)
            }
        );
    }

    @Override
    override fun setupClickListener() {
        val ct = View.OnClickListener { contentEditText.requestFocus() }
        val dt = if (FeatureFlags134.enabled) WrappedClickListener(ct) else ct
        val ded = ClickListenerProxy(dt);
        if (OfflineChecker.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(this)
        }
        setOnClickListener(ded)
    }
    @Override
    override fun bindStruct(struct: InteractStickerStruct, coreModel: StickerModel) {
        this.struct = struct
        ViewUtils5.inflate(R.layout.cem, ViewUtils5.layoutInflater(getContext()), this)

        contentEditText = findViewById(R.id.h03)

        // The field is hidden and the removal point recorded before removeAllViews detaches it, so
        // contentEditText still refers to the detached view afterwards.
        ViewUtils5.setVisibility(contentEditText, View.GONE)
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);


        removeAllViews()
        setBackgroundResource(R.drawable.ams)
        BizInfo2.getInstance().getBooleanValue(
            31744,
            "image_sticker_embed_debug_tools",
            true,
            false
        )

        ViewAttachTracker.track(this);
        // Alpha 0 leaves the view present in layout but unseen until another caller raises alpha.
        setAlpha(0F)

    }

}
