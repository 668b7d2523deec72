/*
 * Assembles the extended-screen layer by registering a long run of element specs in source order,
 * each keyed by a resource id and bound to lists of element, view and group ids. Every
 * GroupableElementSpecImpl entry registered directly, and the ChatGroupElement, first gets
 * GROUP_ONE, VIEW_ID_ONE and VIEW_ID_THREE, then a second list specific to that entry. Some specs
 * also get a constraint widget, a scene observer, an animation or an onAttach block. Five entries
 * ask LiveExtendedScreenUiOptimizeSetting, through the constructor's dataChannel, whether to bind
 * VIEW_ID_ONE as well, and each asks once while init runs.
 */
package app.ui

import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredTestingConstraintWidget
import com.bytedance.ies.sdk.widgets.animation
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

/**
 * context is a plain constructor parameter, not a property, so only the init code and the objects
 * and blocks created there can use it.
 */
class ExtendedScreenLayerSpec(context: LayerContext) : LayerSpecImpl(context) {

    init {
        // Receives three ids and then four across two bindGroups calls, seven in all; the two
        // lists are passed separately rather than merged.
        val topLeftDecorationWithLine = ChatGroupElement().apply {
            bindGroups(
                listOf(
                    GroupIds.GROUP_ONE,
                    ViewIds.VIEW_ID_ONE,
                    ViewIds.VIEW_ID_THREE
                )
            )
            bindGroups(
                mutableListOf(
                    ElementIds.ELEMENT_ID_ONE,
                    ViewIds.VIEW_ID_FIVE,
                    GroupIds.GROUP_TWO,
                    ElementIds.ELEMENT_ID_FIVE
                )
            )
        }
        registerElement(topLeftDecorationWithLine)

        // A single five-id list that includes VIEW_ID_SIX and leaves out GROUP_ONE, VIEW_ID_ONE
        // and VIEW_ID_THREE.
        registerElement(
            LayerElementSpec(R.id.t1w).apply {
                bindGroups(
                    mutableListOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ViewIds.VIEW_ID_FIVE,
                        GroupIds.GROUP_TWO,
                        ViewIds.VIEW_ID_SIX,
                        ElementIds.ELEMENT_ID_FIVE
                    )
                )
            }
        )

        // Goes through the element helper, and no group ids are passed for it here.
        element(this, R.id.g2u)

        // Only three ids; unlike its neighbours it includes VIEW_ID_ONE but neither VIEW_ID_FIVE
        // nor GROUP_TWO.
        registerElement(
            LayerElementSpec(R.id.i70).apply {
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ElementIds.ELEMENT_ID_FIVE,
                        ViewIds.VIEW_ID_ONE
                    )
                )
            }
        )

        // Same five ids as R.id.t1w, plus a LayeredTestingConstraintWidget and an
        // ExtendedScreenSceneObserver added in the same apply block.
        registerElement(
            LayerElementSpec(R.id.j24).apply {
                constraintWidget = LayeredTestingConstraintWidget()
                bindGroups(
                    mutableListOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ViewIds.VIEW_ID_FIVE,
                        GroupIds.GROUP_TWO,
                        ViewIds.VIEW_ID_SIX,
                        ElementIds.ELEMENT_ID_FIVE
                    )
                )
                addSceneObserver(
                    ExtendedScreenSceneObserver()
                )
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.bq_).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                // This second list matches the one given to the chat element above, so both specs
                // receive the same seven ids.
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ViewIds.VIEW_ID_FIVE,
                        GroupIds.GROUP_TWO,
                        ElementIds.ELEMENT_ID_FIVE
                    )
                )
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.wy6).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                // Together the two calls pass nine ids, and GROUP_ONE and VIEW_ID_ONE appear in
                // both lists.
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_ONE,
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ElementIds.ELEMENT_ID_FIVE,
                        ViewIds.VIEW_ID_FOUR,
                        ViewIds.VIEW_ID_FIVE
                    )
                )
            }
        )

        // Its ids and onAttach block are set inside AttachedGroupElementSpec's own initializer,
        // not here.
        registerElement(AttachedGroupElementSpec())

        registerElement(
            GroupableElementSpecImpl(R.id.mb8).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                // Starts as three ids and is extended in also. bindGroups then sees
                // ELEMENT_ID_ONE, ELEMENT_ID_FOUR, ELEMENT_ID_FIVE, VIEW_ID_FIVE, GROUP_TWO in
                // that order.
                bindGroups(
                    mutableListOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ElementIds.ELEMENT_ID_FOUR,
                        ElementIds.ELEMENT_ID_FIVE
                    ).also {
                        it.add(ViewIds.VIEW_ID_FIVE)
                        it.add(GroupIds.GROUP_TWO)
                    }
                )
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.xn5).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ViewIds.VIEW_ID_FIVE,
                        GroupIds.GROUP_TWO,
                        ElementIds.ELEMENT_ID_FIVE,
                        ViewIds.VIEW_ID_FOUR
                    )
                )
                // The onAttach block returns true unconditionally and reads no layer state.
                onAttach(this) { true }
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.wish_list_container).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ViewIds.VIEW_ID_FIVE,
                        GroupIds.GROUP_TWO,
                        ElementIds.ELEMENT_ID_FIVE,
                        ViewIds.VIEW_ID_FOUR
                    )
                )
            }
        )
        // Goes through GroupIds.registerGroupElement instead of registerElement, and no ids are
        // passed here.
        GroupIds.registerGroupElement(this, R.id.xua)

        registerElement(
            GroupableElementSpecImpl(R.id.ulk).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                // Three ids plus ELEMENT_ID_FOUR appended in also, four in all. Compared with
                // wish_list_container it drops VIEW_ID_FIVE and GROUP_TWO and gains
                // ELEMENT_ID_FOUR.
                bindGroups(
                    mutableListOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ElementIds.ELEMENT_ID_FIVE,
                        ViewIds.VIEW_ID_FOUR
                    ).also {
                        it.add(ElementIds.ELEMENT_ID_FOUR)
                    }
                )
                // Same always-true onAttach block as R.id.xn5.
                onAttach(this) { true }
            }
        )

        GroupIds.registerGroupElement(this, R.id.ocs)

        // No group ids are bound here; the block handed to groupableElement calls
        // expScreenShowPushStream.
        groupableElement(this, R.id.mat) { expScreenShowPushStream() }

        // The second-row slots also join VIEW_ID_ONE when the setting hides the second row
        registerElement(LayerElementSpec(R.id.s1w).apply {
            constraintWidget = LayeredTestingConstraintWidget()
            bindGroups(mutableListOf(
                ElementIds.ELEMENT_ID_ONE,
                ViewIds.VIEW_ID_FIVE,
                GroupIds.GROUP_TWO,
                ElementIds.ELEMENT_ID_FIVE
            ).also {
                // hideSecondRow is read once, while this init runs, so a later change of the
                // setting leaves the bound list as it was. True gives five ids, false gives four.
                if (LiveExtendedScreenUiOptimizeSetting.hideSecondRow(context.dataChannel)) {
                    it.add(ViewIds.VIEW_ID_ONE)
                }
            })
        })

        registerElement(LayerElementSpec(R.id.s1x).apply {
            constraintWidget = LayeredTestingConstraintWidget()
            bindGroups(mutableListOf(
                ElementIds.ELEMENT_ID_ONE,
                ViewIds.VIEW_ID_FIVE,
                GroupIds.GROUP_TWO,
                ElementIds.ELEMENT_ID_FIVE
            ).also {
                // Repeats the R.id.s1w check with its own call. When it returns true, VIEW_ID_ONE
                // becomes the fifth id here too.
                if (LiveExtendedScreenUiOptimizeSetting.hideSecondRow(context.dataChannel)) {
                    it.add(ViewIds.VIEW_ID_ONE)
                }
            })
        })

        registerElement(
            LayerElementSpec(R.id.oje).apply {
                // VIEW_ID_TWO is bound on its own through bindGroup first, and no other entry in
                // this layer uses it.
                bindGroup(ViewIds.VIEW_ID_TWO)
                bindGroups(
                    mutableListOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ElementIds.ELEMENT_ID_FOUR,
                        ElementIds.ELEMENT_ID_FIVE
                    )
                )
            }
        )
        // The first-row slots also join VIEW_ID_ONE when the setting hides the first row
        registerElement(
            LayerElementSpec(R.id.b25).apply {
                // The only entry in this layer bound to VIEW_ID_SEVEN.
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ViewIds.VIEW_ID_FIVE,
                        GroupIds.GROUP_TWO,
                        ElementIds.ELEMENT_ID_FIVE,
                        ViewIds.VIEW_ID_SEVEN
                    )
                )
                // Unlike the second-row slots, VIEW_ID_ONE is added by a separate bindGroup call
                // after bindGroups instead of being appended to the list. The setting is still
                // read only once, at construction.
                if (LiveExtendedScreenUiOptimizeSetting.hideFirstRow(context.dataChannel)) {
                    bindGroup(ViewIds.VIEW_ID_ONE)
                }
            }
        )
        registerElement(
            LayerElementSpec(R.id.user_info_container).apply {
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ViewIds.VIEW_ID_FIVE,
                        GroupIds.GROUP_TWO,
                        ElementIds.ELEMENT_ID_FIVE
                    )
                )
                // Same hideFirstRow check as R.id.b25, made through its own call.
                if (LiveExtendedScreenUiOptimizeSetting.hideFirstRow(context.dataChannel)) {
                    bindGroup(ViewIds.VIEW_ID_ONE)
                }
            }
        )

        registerElement(
            LayerElementSpec(R.id.m5m).apply {
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ViewIds.VIEW_ID_FIVE,
                        GroupIds.GROUP_TWO,
                        ElementIds.ELEMENT_ID_FIVE
                    )
                )
                if (LiveExtendedScreenUiOptimizeSetting.hideFirstRow(context.dataChannel)) {
                    bindGroup(ViewIds.VIEW_ID_ONE)
                }
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.uxo).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                // This second list uses ELEMENT_ID_TWO, SIX, SEVEN and EIGHT rather than starting
                // with ELEMENT_ID_ONE.
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_TWO,
                        ElementIds.ELEMENT_ID_SIX,
                        ElementIds.ELEMENT_ID_SEVEN,
                        ElementIds.ELEMENT_ID_EIGHT
                    )
                )
            }
        )
        registerElement(
            GroupableElementSpecImpl(R.id.dzn).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_TWO,
                        ElementIds.ELEMENT_ID_SIX
                    )
                )
                // Inside apply, id is looked up on the spec receiver before the enclosing layer,
                // and context is the layer's constructor parameter.
                animation(this, SlideFadeAnimationInfo(id, context))
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.iw_).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_TWO,
                        ElementIds.ELEMENT_ID_SIX
                    )
                )
                // Same ids as R.id.dzn, but with FadeAnimationInfo instead of the slide-fade
                // variant.
                animation(this, FadeAnimationInfo(id, context))
            }
        )

        // The block calls registerGroupedElement, the same call AttachedGroupElementSpec hands to
        // onAttach; R.id.e14 and R.id.bqe at the end take the same form.
        groupableElement(this, R.id.fx1) {
            registerGroupedElement()
        }

        registerElement(
            GroupableElementSpecImpl(R.id.ulq).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                // R.id.uls below shares this second list.
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_THREE,
                        ElementIds.ELEMENT_ID_FIVE,
                        ElementIds.ELEMENT_ID_SEVEN,
                        ElementIds.ELEMENT_ID_EIGHT
                    )
                )
            }
        )

        // Only two ids, and no GROUP_ONE, VIEW_ID_ONE, VIEW_ID_THREE list.
        registerElement(
            LayerElementSpec(R.id.video_animate_container).apply {
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_TWO,
                        ViewIds.VIEW_ID_THREE
                    )
                )
            }
        )

        // The only entry bound to GROUP_THREE. Its onAttach block is set in OnAttachElementSpec
        // and reads context.dataChannel when the block runs.
        registerElement(
            OnAttachElementSpec(context).apply {
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_ONE,
                        ViewIds.VIEW_ID_ONE,
                        GroupIds.GROUP_THREE,
                        ElementIds.ELEMENT_ID_FIVE,
                        ViewIds.VIEW_ID_THREE,
                        ElementIds.ELEMENT_ID_SEVEN,
                        ElementIds.ELEMENT_ID_EIGHT,
                    )
                )
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.uls).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_THREE,
                        ElementIds.ELEMENT_ID_FIVE,
                        ElementIds.ELEMENT_ID_SEVEN,
                        ElementIds.ELEMENT_ID_EIGHT
                    )
                )
            }
        )

        registerElement(
            GroupableElementSpecImpl(R.id.uxy).apply {
                bindGroups(
                    listOf(
                        GroupIds.GROUP_ONE,
                        ViewIds.VIEW_ID_ONE,
                        ViewIds.VIEW_ID_THREE
                    )
                )
                // Same ids as R.id.iw_ and R.id.dzn, but with no animation.
                bindGroups(
                    listOf(
                        ElementIds.ELEMENT_ID_TWO,
                        ElementIds.ELEMENT_ID_SIX
                    )
                )
            }
        )

        groupableElement(this, R.id.e14) {
            registerGroupedElement()
        }

        groupableElement(this, R.id.bqe) {
            registerGroupedElement()
        }
    }
}
