package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS567S0100000_5

/**
 * The highlight-range editing fragment.
 */
class HighlightFragment : BaseFragment2<ParagraphStyle2, HighlightViewModel>() {
    val stateViewModel: StateViewModel17 =
        LazyFactory2.create(AFwS179S0000000_5.`get$arr$`(159))

    var highlightPanel: TimelineView? = null
    var sceneContainer: PlayHeadView? = null

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val rootView = ViewInflater.inflate(
            requireSceneContext(),
            R.layout.c3s,
            container,
            false
        )

        sceneContainer = rootView.findViewById<PlayHeadView>(R.id.j9g)
        highlightPanel = rootView.findViewById<TimelineView>(R.id.j9k)

        return rootView as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        highlightPanel?.let { panel ->
            panel.scrollView?.trackLayout?.let { 
                layout ->
                layout.editorFlags?.let { flags ->
                    CoroutineLauncher6.launch(
                        flags,
                        flags.scope,
                        null,
                        ResetHighlightTask(
                            flags,
                            layout.layoutHelper,
                            null
                        ),
                        2
                    )
                }
            }
            panel.scrollView?.setScrollChangeListener(null)
            panel.scrollListener = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(
            stateStore(),
            MinScaleRatioAccessor,
            Lifecycle.State.STARTED,
            AwS567S0100000_5(this, 400)
        )
        observeState(
            stateStore(),
            TipMessageResIdAccessor,
            Lifecycle.State.STARTED,
            AwS567S0100000_5(this, 401)
        )
        observeState(
            stateStore(),
            TrackDataAccessor,
            Lifecycle.State.STARTED,
            AwS567S0100000_5(this, 402)
        )
        observeState(
            stateStore(),
            ScrollPosAccessor,
            Lifecycle.State.STARTED,
            AwS567S0100000_5(this, 403)
        )
    }
}
