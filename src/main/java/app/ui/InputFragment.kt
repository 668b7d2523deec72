package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS576S0100000_14
import app.lambda.LambdaConsumer
import app.lambda.LambdaObserver

internal class InputFragment(private val inputBoxHost: InputBoxConfigBuilder) : SceneHost() {
    internal var mentionPresenter: InputMentionPanelComponent? = null
    internal var inputLogic: InputLogicComponent? = null
    internal var mentionController: CreateViewModel? = null
    private val disposables = DisposableBag()
    private val lazyView = LazyFactory.create(
        AwS541S0100000_14(this, 137)
    )
    internal val eventLiveData = MutableLiveData<ClickMentionEvent>()
    internal val inputBlocksSource = EventStream<List<InputBlock>>()
    internal val mentionPositionLiveData = MutableLiveData<Pair<Int, MentionDataItem>>()
    internal val textSource = EventStream<String>()
    internal val mentionLiveData = MutableLiveData<BottomBarEvent>()

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureSceneData(this, null, true, AFwS240S0000000_14.`get$arr$`(29))
        attachToScene(this, null, AwS576S0100000_14(this, 52)
        )
        mentionPresenter?.getStateLiveData()?.observe(this, LambdaObserver(this, 12))
        inputLogic?.getBlocksFlow()?.subscribe(inputBlocksSource)
        inputLogic?.getMentionEventFlow()?.observe(this, LambdaObserver(this, 13))
        inputLogic?.getTextFlow()?.subscribe(textSource)
        mentionController?.getEventFlow()?.observe(this, LambdaObserver(this, 14))
        inputLogic?.getBlocksFlow()?.subscribe(LambdaConsumer(this, 5))?.let {
            disposables.add(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewGroup = LayoutInflateHelper.inflate(inflater, R.layout.l3, container, false) as ViewGroup
}
