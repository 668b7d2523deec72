/*
 * A binder whose accessors return key providers, click listeners, priority and ratio taken from
 * two untyped fields, filled by whichever of four constructors built it. The type argument decides
 * how each accessor casts those fields, so it must match the constructor: the casts line up for
 * type 3 with the index/function constructor, 0 with the presenter one, 2 with the cell-and-key
 * one and 1 with the topic-cell one. Any other type value falls back to the base binder for every
 * accessor.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicCell

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS167S1100000_25
import kotlin.jvm.internal.AwS419S0200000_25
import kotlin.jvm.internal.AwS552S0100000_25

// One holder class for several cell kinds; "type" selects which of the two holder fields serves each accessor.
open class PreviewCellHolder : BaseBinder3  {
    val type :Int
    var holderField1: Any? = null
    var holderField2: Any? = null
    constructor(
        index: Int,
        cell: PowerCell<*>,
        key: String,
        function: Function1<*, *>,
        holderType: Int
    ) : super(){
        type = holderType
        holderField1 = AwS167S1100000_25(cell,key,8)
        holderField2 = ViewEventDispatcher(index,cell,key,function)
    }

    constructor(
        presenter: StoryAvatarPresenter,
        avatarView: AvatarView10,
        holderType: Int
    ) : super(){
        type = holderType
        holderField1 = AwS419S0200000_25(presenter,avatarView,60)
        holderField2 = CellClickListener(presenter,4)
    }

    constructor(
        cell: PowerCell<*>,
        key: String,
        holderType: Int
    ) : super(){
        type = holderType
        holderField1 = AwS167S1100000_25(cell,key,7)
        holderField2 = KeyedClickListener(cell,key)
    }

    constructor(
        cell: ExploreRecommendTopicCell,
        holderType: Int
    ) : super(){
        type = holderType
        holderField1 = CellClickListener(cell,5)
        holderField2 = AwS552S0100000_25(cell,1431)
    }
    /**
     * Returns the field that setKeyProvider writes for the same type, so a provider set later
     * replaces the constructor's one; a type that does not match the constructor throws
     * ClassCastException here.
     */
    override fun getKeyProvider(): Function0<String> {
        return when(type) {
            0->{
                holderField1 as Function0<String>
            }
            1->{
                holderField2 as Function0<String>
            }
            2->{
                holderField1 as Function0<String>
            }
            3->{
                holderField1 as Function0<String>
            }
            else-> {
                super.getKeyProvider()
            }
        }
    }
    /**
     * Type 1 always reports priority 0, whatever the base binder returns.
     */
    override fun getPriority(): Int {
        return when(type) {
            1->{
                0
            }
            else-> {
                super.getPriority()
            }
        }
    }
    /**
     * Type 1 reads holderField1 and types 0, 2 and 3 read holderField2, each cast to the listener
     * class that the matching constructor stores there.
     */
    override fun getClickListener(): ClickListener12 {
        return when(type) {
            0->{
                holderField2 as CellClickListener
            }
            1->{
                holderField1 as CellClickListener
            }
            2->{
                holderField2 as KeyedClickListener
            }
            3->{
                holderField2 as ViewEventDispatcher
            }
            else-> {
                super.getClickListener()
            }
        }
    }
    /**
     * Type 1 reads the shared lazy value as a Number and narrows it through Double to Float; a
     * non-numeric value throws ClassCastException.
     */
    override fun getRatio(): Float {
        return when(type) {
            1->{
                (FlagHolder522.lazyValue.value as Number).toDouble().toFloat()
            }
            else-> {
                super.getRatio()
            }
        }
    }
    override fun setKeyProvider(provider: Function0<String>) {
        when(type) {
            0->{
                holderField1 = provider
            }
            1->{
                holderField2 = provider
            }
            2->{
                holderField1 = provider
            }
            3->{
                holderField1 = provider
            }
            else-> {
                super.setKeyProvider(provider)
            }
        }
    }
}
