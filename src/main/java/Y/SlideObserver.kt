/*
 * Routes each observed value to a handler chosen by the kind fixed at construction, passing the
 * observer itself so the handler can reach the mutable target. The handlers shown all treat target
 * as a SecondIdViewModel: one forwards a nullable flag to its state holder, one switches it
 * between activate and deactivate, and one drives a slide transition from (direction, progress)
 * pairs. The slide handler shares two pieces of state with the view model, the alpha of its
 * current view and the slideFinished flag. slideFinished is cleared on SLIDE_START and set again
 * only by a SLIDE_END that finds a current view.
 */
package Y

import X.NoWhenBranchException
import X.SecondIdViewModel
import X.SlideAnimUtils
import X.SlideDirection
import X.SlideViewUtils
import X.ValueObserver
import X.ViewUtils5
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.Pair

// Value observer whose behaviour is chosen by kind; each kind has its own
// handler, onChanged0 to onChanged208, in the companion object.
open class SlideObserver(
    val kind: Int,
    var target: Any?,
) : ValueObserver {
    /**
     * Final, so a subclass cannot bypass the kind-based dispatch; the target field stays a var so
     * the object handed to a handler can be swapped without building a new observer.
     */
    final override fun onChanged(p0: Any?) {
        // This when is a statement over an Int with no else branch, so a kind outside 0 to 208
        // compiles and silently ignores every value instead of throwing.
        when (kind) {
            0 -> onChanged0(this, p0)
            1 -> onChanged1(this, p0)
            2 -> onChanged2(this, p0)
            3 -> onChanged3(this, p0)
            4 -> onChanged4(this, p0)
            5 -> onChanged5(this, p0)
            6 -> onChanged6(this, p0)
            7 -> onChanged7(this, p0)
            8 -> onChanged8(this, p0)
            9 -> onChanged9(this, p0)
            10 -> onChanged10(this, p0)
            11 -> onChanged11(this, p0)
            12 -> onChanged12(this, p0)
            13 -> onChanged13(this, p0)
            14 -> onChanged14(this, p0)
            15 -> onChanged15(this, p0)
            16 -> onChanged16(this, p0)
            17 -> onChanged17(this, p0)
            18 -> onChanged18(this, p0)
            19 -> onChanged19(this, p0)
            20 -> onChanged20(this, p0)
            21 -> onChanged21(this, p0)
            22 -> onChanged22(this, p0)
            23 -> onChanged23(this, p0)
            24 -> onChanged24(this, p0)
            25 -> onChanged25(this, p0)
            26 -> onChanged26(this, p0)
            27 -> onChanged27(this, p0)
            28 -> onChanged28(this, p0)
            29 -> onChanged29(this, p0)
            30 -> onChanged30(this, p0)
            31 -> onChanged31(this, p0)
            32 -> onChanged32(this, p0)
            33 -> onChanged33(this, p0)
            34 -> onChanged34(this, p0)
            35 -> onChanged35(this, p0)
            36 -> onChanged36(this, p0)
            37 -> onChanged37(this, p0)
            38 -> onChanged38(this, p0)
            39 -> onChanged39(this, p0)
            40 -> onChanged40(this, p0)
            41 -> onChanged41(this, p0)
            42 -> onChanged42(this, p0)
            43 -> onChanged43(this, p0)
            44 -> onChanged44(this, p0)
            45 -> onChanged45(this, p0)
            46 -> onChanged46(this, p0)
            47 -> onChanged47(this, p0)
            48 -> onChanged48(this, p0)
            49 -> onChanged49(this, p0)
            50 -> onChanged50(this, p0)
            51 -> onChanged51(this, p0)
            52 -> onChanged52(this, p0)
            53 -> onChanged53(this, p0)
            54 -> onChanged54(this, p0)
            55 -> onChanged55(this, p0)
            56 -> onChanged56(this, p0)
            57 -> onChanged57(this, p0)
            58 -> onChanged58(this, p0)
            59 -> onChanged59(this, p0)
            60 -> onChanged60(this, p0)
            61 -> onChanged61(this, p0)
            62 -> onChanged62(this, p0)
            63 -> onChanged63(this, p0)
            64 -> onChanged64(this, p0)
            65 -> onChanged65(this, p0)
            66 -> onChanged66(this, p0)
            67 -> onChanged67(this, p0)
            68 -> onChanged68(this, p0)
            69 -> onChanged69(this, p0)
            70 -> onChanged70(this, p0)
            71 -> onChanged71(this, p0)
            72 -> onChanged72(this, p0)
            73 -> onChanged73(this, p0)
            74 -> onChanged74(this, p0)
            75 -> onChanged75(this, p0)
            76 -> onChanged76(this, p0)
            77 -> onChanged77(this, p0)
            78 -> onChanged78(this, p0)
            79 -> onChanged79(this, p0)
            80 -> onChanged80(this, p0)
            81 -> onChanged81(this, p0)
            82 -> onChanged82(this, p0)
            83 -> onChanged83(this, p0)
            84 -> onChanged84(this, p0)
            85 -> onChanged85(this, p0)
            86 -> onChanged86(this, p0)
            87 -> onChanged87(this, p0)
            88 -> onChanged88(this, p0)
            89 -> onChanged89(this, p0)
            90 -> onChanged90(this, p0)
            91 -> onChanged91(this, p0)
            92 -> onChanged92(this, p0)
            93 -> onChanged93(this, p0)
            94 -> onChanged94(this, p0)
            95 -> onChanged95(this, p0)
            96 -> onChanged96(this, p0)
            97 -> onChanged97(this, p0)
            98 -> onChanged98(this, p0)
            99 -> onChanged99(this, p0)
            100 -> onChanged100(this, p0)
            101 -> onChanged101(this, p0)
            102 -> onChanged102(this, p0)
            103 -> onChanged103(this, p0)
            104 -> onChanged104(this, p0)
            105 -> onChanged105(this, p0)
            106 -> onChanged106(this, p0)
            107 -> onChanged107(this, p0)
            108 -> onChanged108(this, p0)
            109 -> onChanged109(this, p0)
            110 -> onChanged110(this, p0)
            111 -> onChanged111(this, p0)
            112 -> onChanged112(this, p0)
            113 -> onChanged113(this, p0)
            114 -> onChanged114(this, p0)
            115 -> onChanged115(this, p0)
            116 -> onChanged116(this, p0)
            117 -> onChanged117(this, p0)
            118 -> onChanged118(this, p0)
            119 -> onChanged119(this, p0)
            120 -> onChanged120(this, p0)
            121 -> onChanged121(this, p0)
            122 -> onChanged122(this, p0)
            123 -> onChanged123(this, p0)
            124 -> onChanged124(this, p0)
            125 -> onChanged125(this, p0)
            126 -> onChanged126(this, p0)
            127 -> onChanged127(this, p0)
            128 -> onChanged128(this, p0)
            129 -> onChanged129(this, p0)
            130 -> onChanged130(this, p0)
            131 -> onChanged131(this, p0)
            132 -> onChanged132(this, p0)
            133 -> onChanged133(this, p0)
            134 -> onChanged134(this, p0)
            135 -> onChanged135(this, p0)
            136 -> onChanged136(this, p0)
            137 -> onChanged137(this, p0)
            138 -> onChanged138(this, p0)
            139 -> onChanged139(this, p0)
            140 -> onChanged140(this, p0)
            141 -> onChanged141(this, p0)
            142 -> onChanged142(this, p0)
            143 -> onChanged143(this, p0)
            144 -> onChanged144(this, p0)
            145 -> onChanged145(this, p0)
            146 -> onChanged146(this, p0)
            147 -> onChanged147(this, p0)
            148 -> onChanged148(this, p0)
            149 -> onChanged149(this, p0)
            150 -> onChanged150(this, p0)
            151 -> onChanged151(this, p0)
            152 -> onChanged152(this, p0)
            153 -> onChanged153(this, p0)
            154 -> onChanged154(this, p0)
            155 -> onChanged155(this, p0)
            156 -> onChanged156(this, p0)
            157 -> onChanged157(this, p0)
            158 -> onChanged158(this, p0)
            159 -> onChanged159(this, p0)
            160 -> onChanged160(this, p0)
            161 -> onChanged161(this, p0)
            162 -> onChanged162(this, p0)
            163 -> onChanged163(this, p0)
            164 -> onChanged164(this, p0)
            165 -> onChanged165(this, p0)
            166 -> onChanged166(this, p0)
            167 -> onChanged167(this, p0)
            168 -> onChanged168(this, p0)
            169 -> onChanged169(this, p0)
            170 -> onChanged170(this, p0)
            171 -> onChanged171(this, p0)
            172 -> onChanged172(this, p0)
            173 -> onChanged173(this, p0)
            174 -> onChanged174(this, p0)
            175 -> onChanged175(this, p0)
            176 -> onChanged176(this, p0)
            177 -> onChanged177(this, p0)
            178 -> onChanged178(this, p0)
            179 -> onChanged179(this, p0)
            180 -> onChanged180(this, p0)
            181 -> onChanged181(this, p0)
            182 -> onChanged182(this, p0)
            183 -> onChanged183(this, p0)
            184 -> onChanged184(this, p0)
            185 -> onChanged185(this, p0)
            186 -> onChanged186(this, p0)
            187 -> onChanged187(this, p0)
            188 -> onChanged188(this, p0)
            189 -> onChanged189(this, p0)
            190 -> onChanged190(this, p0)
            191 -> onChanged191(this, p0)
            192 -> onChanged192(this, p0)
            193 -> onChanged193(this, p0)
            194 -> onChanged194(this, p0)
            195 -> onChanged195(this, p0)
            196 -> onChanged196(this, p0)
            197 -> onChanged197(this, p0)
            198 -> onChanged198(this, p0)
            199 -> onChanged199(this, p0)
            200 -> onChanged200(this, p0)
            201 -> onChanged201(this, p0)
            202 -> onChanged202(this, p0)
            203 -> onChanged203(this, p0)
            204 -> onChanged204(this, p0)
            205 -> onChanged205(this, p0)
            206 -> onChanged206(this, p0)
            207 -> onChanged207(this, p0)
            208 -> onChanged208(this, p0)
        }
    }

    /**
     * Handlers are static and take the observer as an explicit self argument, so each one reads
     * self.target at call time and sees the latest assignment.
     */
    companion object {
        @JvmStatic
        fun onChanged97(self: SlideObserver, p0: Any?) {
            // A null value returns before touching the target, so the state holder is never
            // updated with null. A non-null value that is not a Boolean fails the cast and throws.
            val isBlocked = p0 as Boolean? ?: return
            (self.target as SecondIdViewModel).stateHolder.update(isBlocked)
        }

        @JvmStatic
        fun onChanged98(self: SlideObserver, p0: Any?) {
            // Unlike the handler above, this cast is to a non-null Boolean, so a null value throws
            // here rather than being skipped.
            val showOriginal = p0 as Boolean
            // true calls activate and false calls deactivate; each change makes exactly one of the
            // two calls, and a repeated value repeats the same call.
            if (showOriginal) {
                (self.target as SecondIdViewModel).activate()
            } else {
                (self.target as SecondIdViewModel).deactivate()
            }
        }

        @JvmStatic
        fun onChanged99(self: SlideObserver, p0: Any?) {
            // The value must be a Pair whose first element is a SlideDirection and whose second is
            // any Number. Any other shape fails one of these casts and throws before the view
            // model is touched.
            val pair = p0 as Pair<*, *>
            val dir = pair.first as SlideDirection
            // Converting through Number accepts Int, Float or Double progress alike; for example
            // an Int 1 becomes 1f and a Double 0.5 becomes 0.5f.
            val progress = (pair.second as Number).toFloat()
            when (dir) {
                SlideDirection.SLIDE_START -> {
                    // The preview container is looked up before the flag is cleared and the post
                    // is made, so SlideRunnable receives whatever container exists at the moment
                    // the slide starts, or null if there is no slide host.
                    val preview = (self.target as SecondIdViewModel).findSlideHost()?.containerView()
                    (self.target as SecondIdViewModel).slideFinished = false
                    val view = (self.target as SecondIdViewModel).curView.mView ?: return
                    // The work is posted to the view's message queue rather than run inline, so
                    // SlideRunnable executes on a later pass of that queue, after this observer
                    // call has returned.
                    HandlerHook.viewPost(view, SlideRunnable(self.target as SecondIdViewModel, preview, 31))
                }

                // Fades the current view out in step with progress: alpha is the complement of
                // progress, so 0f gives 1f, 0.25f gives 0.75f and 1f gives 0f. Progress outside 0
                // to 1 is passed through unclamped.
                SlideDirection.SLIDE_IN -> {
                    val fading = (self.target as SecondIdViewModel).curView.mView ?: return
                    ViewUtils5.setViewAlpha(fading, 1f - progress)
                }

                SlideDirection.SLIDE_OUT -> {
                    val incoming = (self.target as SecondIdViewModel).curView.mView ?: return
                    // Here the alpha comes from SlideAnimUtils.fadeProgress rather than straight
                    // from progress, so the SLIDE_OUT curve is whatever that helper maps progress
                    // to.
                    ViewUtils5.setViewAlpha(incoming, SlideAnimUtils.fadeProgress(progress))
                }

                SlideDirection.SLIDE_END -> {
                    val vm = self.target as SecondIdViewModel
                    // If there is no current view, the handler returns before the alpha reset and
                    // before slideFinished is set, so the flag stays false from the earlier start.
                    val top = vm.curView.mView ?: return
                    // The view is restored only when a slide host with a container is still found
                    // at the end; without one, restoreView is skipped but the alpha and flag are
                    // still reset.
                    if (vm.findSlideHost()?.containerView() != null) {
                        SlideViewUtils.restoreView(top)
                    }
                    // Alpha is forced back to fully opaque whatever the last progress value was,
                    // so a slide that ended mid-fade does not leave the view partly transparent.
                    ViewUtils5.setViewAlpha(top, 1f)
                    // Set last, after the restore and the alpha reset, so code that reads
                    // slideFinished as true sees the view already in its final state.
                    vm.slideFinished = true
                }

                else -> throw NoWhenBranchException()
            }
        }

    }
}
