/*
 * Packs many single-argument callbacks into one Function1 class, whose constructor fixes a
 * dispatch index and a captured object and whose invoke picks the handler for that index. The
 * handlers for indices 95 to 99 work on order-submit fragments. Index 95 finishes the captured
 * fragment's activity. Indices 96, 98 and 99 report a QUIT_NATIVE_DIALOG close with the fragment's
 * view to the OspViewCallback passed as the argument. Index 97 may clear pending state, registers
 * an index-96 instance over the same fragment as the view model's exit callback, logs a
 * quit_checkout event and finishes the fragment.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment

/**
 * captured is the object a handler acts on, and dispatchIndex chooses the handler. Neither is
 * checked at construction, so a mismatch shows up only when invoke runs, as a ClassCastException
 * from the handler's cast. An instance can be invoked repeatedly; captured is a var, but nothing
 * here reassigns it.
 */
class OrderSubmitCallback4(
    var captured: Any?,
    val dispatchIndex: Int
) : LambdaBase(), Function1<Any?, Any?> {

    // index 95
    fun finishActivity(self: OrderSubmitCallback4, arg: Any?): Any? {
        // The cast is non-null, so a null or differently typed captured throws here before any
        // activity lookup; with index 95, captured must be an OrderSubmitFragment.
        val activity = (self.captured as OrderSubmitFragment).activity
        // With no activity there is nothing to finish, and the handler returns Unit just as the
        // normal path does, so callers get the same result either way.
        if (activity == null) return Unit
        activity.finish()
        return Unit
    }

    // index 96
    fun showQuitDialogCombined(self: OrderSubmitCallback4, arg: Any?): Any? {
        // arg carries the callback to notify. A null or other-typed argument throws on this cast,
        // which runs before the fragment cast on the next line.
        val callback = arg as OspViewCallback
        // The close reason is fixed to QUIT_NATIVE_DIALOG. The view is read from the captured
        // fragment when the callback fires, not when the instance was built, so it is whatever
        // view the fragment holds at that moment.
        val info = FinishOspInfo(CloseReason.QUIT_NATIVE_DIALOG, (self.captured as CombinedSkuOrderSubmitFragment).view)
        callback.onViewStateChanged(info)
        return Unit
    }

    // index 97
    fun quitCheckout(self: OrderSubmitCallback4, arg: Any?): Any? {
        // Index 97 expects a CombinedSkuOrderSubmitFragment; it is cast once here and reused for
        // every later step.
        val fragment = self.captured as CombinedSkuOrderSubmitFragment
        // clearPending runs only when the view model's n.checked flag is set. Otherwise pending
        // state is left as it is, and the remaining steps still run.
        if (fragment.orderSubmitViewModel.n.checked) {
            fragment.orderSubmitViewModel.clearPending()
        }
        // Creates a second instance over the same fragment with index 96, so invoking it runs
        // showQuitDialogCombined, whose cast to CombinedSkuOrderSubmitFragment matches the
        // fragment captured here. Because it is registered before finish(), the callback is
        // already attached to the view model when the fragment is finished; moving this line after
        // finish() would change that order.
        fragment.orderSubmitViewModel.setExitCallback(OrderSubmitCallback4(fragment, 96))
        val tracker = EventTracker25.tracker
        // Passes the shared tracker read just above, fixed event strings, three nulls, true and 28
        // as given. The event is logged on every quit, whether or not clearPending ran.
        EventTracker25.trackEvent(tracker, "quit_checkout", "quit", null, null, null, "order_submit", true, 28)
        // Finishing is the last step, so the pending cleanup, the exit callback and the logged
        // event are all in place before it.
        fragment.finish()
        return Unit
    }

    // index 98
    fun showQuitDialogHalfPage(self: OrderSubmitCallback4, arg: Any?): Any? {
        val callback = arg as OspViewCallback
        // Same flow as index 96, but captured must be a HalfPageOrderSubmitFragment; only the
        // fragment type that supplies the view differs.
        val info = FinishOspInfo(CloseReason.QUIT_NATIVE_DIALOG, (self.captured as HalfPageOrderSubmitFragment).view)
        callback.onViewStateChanged(info)
        return Unit
    }

    // index 99
    fun showQuitDialogOrderSubmit(self: OrderSubmitCallback4, arg: Any?): Any? {
        val callback = arg as OspViewCallback
        // Same flow again, for a plain OrderSubmitFragment. Index 95 expects that type too, so
        // instances with index 95 or 99 can share the same captured fragment.
        val info = FinishOspInfo(CloseReason.QUIT_NATIVE_DIALOG, (self.captured as OrderSubmitFragment).view)
        callback.onViewStateChanged(info)
        return Unit
    }

    /**
     * Function1 entry point: routes to the handler chosen by dispatchIndex and passes this as
     * self, so the handler reads this instance's captured object. Example:
     * OrderSubmitCallback4(fragment, 98).invoke(cb) calls showQuitDialogHalfPage(this, cb), which
     * casts cb to OspViewCallback and fragment to HalfPageOrderSubmitFragment.
     */
    override fun invoke(arg: Any?): Any? {
        // The branch depends on an integer fixed at construction. Renumbering a branch changes the
        // handler that every creator of that index gets, including the index-96 instance built in
        // quitCheckout.
        return when (dispatchIndex) {
            0 -> applyBitmapOffset(this, arg)
            1 -> applyBitmapScale(this, arg)
            2 -> onFilterListsChanged(this, arg)
            3 -> onCallback3(this, arg)
            4 -> onCallback4(this, arg)
            5 -> onCallback5(this, arg)
            6 -> onCallback6(this, arg)
            7 -> onCallback7(this, arg)
            8 -> onCallback8(this, arg)
            9 -> onCallback9(this, arg)
            10 -> onRevisitListStateChanged(this, arg)
            11 -> onRevisitCardStateChanged(this, arg)
            12 -> onPollVoteDetailLoaded(this, arg)
            13 -> onAuditListLoaded(this, arg)
            14 -> onPoiCreatorStateChanged(this, arg)
            15 -> onFlagReceived(this, arg)
            16 -> bindCopyLongClick(this, arg)
            17 -> bindCopyLongClickNewRegional(this, arg)
            18 -> bindCopyLongClickRegionalIntro(this, arg)
            19 -> onDiggStateChanged(this, arg)
            20 -> onReviewEntranceLoaded(this, arg)
            21 -> onNaviTabsLoaded(this, arg)
            22 -> onNearbyDiggStateChanged(this, arg)
            23 -> onMiddlePageStateChanged(this, arg)
            24 -> onUserPageChanged(this, arg)
            25 -> onAreaFilterListsChanged(this, arg)
            26 -> onPoiDetailSheetStateSelected(this, arg)
            27 -> onCallback27(this, arg)
            28 -> onCallback28(this, arg)
            29 -> onCallback29(this, arg)
            30 -> onCallback30(this, arg)
            31 -> onCallback31(this, arg)
            32 -> onCallback32(this, arg)
            33 -> onCallback33(this, arg)
            34 -> onCallback34(this, arg)
            35 -> onCallback35(this, arg)
            36 -> onCallback36(this, arg)
            37 -> onCallback37(this, arg)
            38 -> onCallback38(this, arg)
            39 -> onCallback39(this, arg)
            40 -> onCallback40(this, arg)
            41 -> onCallback41(this, arg)
            42 -> onCallback42(this, arg)
            43 -> onCallback43(this, arg)
            44 -> onCallback44(this, arg)
            45 -> onCallback45(this, arg)
            46 -> onCallback46(this, arg)
            47 -> onCallback47(this, arg)
            48 -> onCallback48(this, arg)
            49 -> onCallback49(this, arg)
            50 -> onCallback50(this, arg)
            51 -> onCallback51(this, arg)
            52 -> onCallback52(this, arg)
            53 -> onCallback53(this, arg)
            54 -> onCallback54(this, arg)
            55 -> onCallback55(this, arg)
            56 -> onCallback56(this, arg)
            57 -> onCallback57(this, arg)
            58 -> onCallback58(this, arg)
            59 -> onCallback59(this, arg)
            60 -> onCallback60(this, arg)
            61 -> onCallback61(this, arg)
            62 -> onCallback62(this, arg)
            63 -> onCallback63(this, arg)
            64 -> onCallback64(this, arg)
            65 -> onCallback65(this, arg)
            66 -> onCallback66(this, arg)
            67 -> onCallback67(this, arg)
            68 -> onCallback68(this, arg)
            69 -> onCallback69(this, arg)
            70 -> onCallback70(this, arg)
            71 -> onCallback71(this, arg)
            72 -> onCallback72(this, arg)
            73 -> onCallback73(this, arg)
            74 -> onCallback74(this, arg)
            75 -> onCallback75(this, arg)
            76 -> onCallback76(this, arg)
            77 -> onCallback77(this, arg)
            78 -> onCallback78(this, arg)
            79 -> onCallback79(this, arg)
            80 -> onCallback80(this, arg)
            81 -> onCallback81(this, arg)
            82 -> onCallback82(this, arg)
            83 -> onCallback83(this, arg)
            84 -> onCallback84(this, arg)
            85 -> onCallback85(this, arg)
            86 -> onCallback86(this, arg)
            87 -> onCallback87(this, arg)
            88 -> onCallback88(this, arg)
            89 -> onCallback89(this, arg)
            90 -> onCallback90(this, arg)
            91 -> onCallback91(this, arg)
            92 -> onCallback92(this, arg)
            93 -> onCallback93(this, arg)
            94 -> onCallback94(this, arg)
            // Indices 95 to 99 map to the order-submit handlers defined in this class; each of
            // them returns Unit.
            95 -> finishActivity(this, arg)
            96 -> showQuitDialogCombined(this, arg)
            // 97 is the only handler here that creates another instance, with index 96, so the 96
            // branch above must keep pointing at showQuitDialogCombined for that exit callback to
            // work.
            97 -> quitCheckout(this, arg)
            98 -> showQuitDialogHalfPage(this, arg)
            99 -> showQuitDialogOrderSubmit(this, arg)
            100 -> onCallback100(this, arg)
            101 -> onCallback101(this, arg)
            102 -> onCallback102(this, arg)
            103 -> onCallback103(this, arg)
            104 -> onCallback104(this, arg)
            105 -> onCallback105(this, arg)
            106 -> onCallback106(this, arg)
            107 -> onCallback107(this, arg)
            108 -> onCallback108(this, arg)
            109 -> onCallback109(this, arg)
            110 -> onCallback110(this, arg)
            111 -> onCallback111(this, arg)
            112 -> onCallback112(this, arg)
            113 -> onCallback113(this, arg)
            114 -> onCallback114(this, arg)
            115 -> onCallback115(this, arg)
            116 -> onCallback116(this, arg)
            117 -> onCallback117(this, arg)
            118 -> onCallback118(this, arg)
            119 -> onCallback119(this, arg)
            120 -> onCallback120(this, arg)
            121 -> onCallback121(this, arg)
            122 -> onCallback122(this, arg)
            123 -> onCallback123(this, arg)
            124 -> onCallback124(this, arg)
            125 -> onCallback125(this, arg)
            126 -> onCallback126(this, arg)
            127 -> onCallback127(this, arg)
            128 -> onCallback128(this, arg)
            129 -> onCallback129(this, arg)
            130 -> onCallback130(this, arg)
            131 -> onCallback131(this, arg)
            132 -> onCallback132(this, arg)
            133 -> onCallback133(this, arg)
            134 -> onCallback134(this, arg)
            135 -> onCallback135(this, arg)
            136 -> onCallback136(this, arg)
            137 -> onCallback137(this, arg)
            138 -> onCallback138(this, arg)
            139 -> onCallback139(this, arg)
            140 -> onCallback140(this, arg)
            141 -> onCallback141(this, arg)
            142 -> onCallback142(this, arg)
            143 -> onCallback143(this, arg)
            144 -> onCallback144(this, arg)
            145 -> onCallback145(this, arg)
            146 -> onCallback146(this, arg)
            147 -> onCallback147(this, arg)
            148 -> onCallback148(this, arg)
            149 -> onCallback149(this, arg)
            150 -> onCallback150(this, arg)
            151 -> onCallback151(this, arg)
            152 -> onCallback152(this, arg)
            153 -> onCallback153(this, arg)
            154 -> onCallback154(this, arg)
            155 -> onCallback155(this, arg)
            156 -> onCallback156(this, arg)
            157 -> onCallback157(this, arg)
            158 -> onCallback158(this, arg)
            159 -> onCallback159(this, arg)
            160 -> onCallback160(this, arg)
            161 -> onCallback161(this, arg)
            162 -> onCallback162(this, arg)
            163 -> onCallback163(this, arg)
            164 -> onCallback164(this, arg)
            165 -> onCallback165(this, arg)
            166 -> onCallback166(this, arg)
            167 -> onCallback167(this, arg)
            168 -> onCallback168(this, arg)
            169 -> onCallback169(this, arg)
            170 -> onCallback170(this, arg)
            171 -> onCallback171(this, arg)
            172 -> onCallback172(this, arg)
            173 -> onCallback173(this, arg)
            174 -> onCallback174(this, arg)
            175 -> onCallback175(this, arg)
            176 -> onCallback176(this, arg)
            177 -> onCallback177(this, arg)
            178 -> onCallback178(this, arg)
            179 -> onCallback179(this, arg)
            180 -> onCallback180(this, arg)
            181 -> onCallback181(this, arg)
            182 -> onCallback182(this, arg)
            183 -> onCallback183(this, arg)
            184 -> onCallback184(this, arg)
            185 -> onCallback185(this, arg)
            186 -> onCallback186(this, arg)
            187 -> onCallback187(this, arg)
            188 -> onCallback188(this, arg)
            189 -> onCallback189(this, arg)
            190 -> onCallback190(this, arg)
            191 -> onCallback191(this, arg)
            192 -> onCallback192(this, arg)
            193 -> onCallback193(this, arg)
            194 -> onCallback194(this, arg)
            195 -> onCallback195(this, arg)
            196 -> onCallback196(this, arg)
            197 -> onCallback197(this, arg)
            198 -> onCallback198(this, arg)
            199 -> onCallback199(this, arg)
            200 -> onCallback200(this, arg)
            201 -> onCallback201(this, arg)
            202 -> onCallback202(this, arg)
            203 -> onCallback203(this, arg)
            204 -> onCallback204(this, arg)
            205 -> onCallback205(this, arg)
            206 -> onCallback206(this, arg)
            207 -> onCallback207(this, arg)
            208 -> onCallback208(this, arg)
            209 -> onCallback209(this, arg)
            210 -> onCallback210(this, arg)
            211 -> onCallback211(this, arg)
            212 -> onCallback212(this, arg)
            213 -> onCallback213(this, arg)
            214 -> onCallback214(this, arg)
            215 -> onCallback215(this, arg)
            216 -> onCallback216(this, arg)
            217 -> onCallback217(this, arg)
            218 -> onCallback218(this, arg)
            219 -> onCallback219(this, arg)
            220 -> onCallback220(this, arg)
            221 -> onCallback221(this, arg)
            222 -> onCallback222(this, arg)
            223 -> onCallback223(this, arg)
            224 -> onCallback224(this, arg)
            225 -> onCallback225(this, arg)
            226 -> onCallback226(this, arg)
            227 -> onCallback227(this, arg)
            228 -> onCallback228(this, arg)
            229 -> onCallback229(this, arg)
            230 -> onCallback230(this, arg)
            231 -> onCallback231(this, arg)
            232 -> onCallback232(this, arg)
            233 -> onCallback233(this, arg)
            234 -> onCallback234(this, arg)
            235 -> onCallback235(this, arg)
            236 -> onCallback236(this, arg)
            237 -> onCallback237(this, arg)
            238 -> onCallback238(this, arg)
            239 -> onCallback239(this, arg)
            240 -> onCallback240(this, arg)
            241 -> onCallback241(this, arg)
            242 -> onCallback242(this, arg)
            243 -> onCallback243(this, arg)
            244 -> onCallback244(this, arg)
            245 -> onCallback245(this, arg)
            246 -> onCallback246(this, arg)
            247 -> onCallback247(this, arg)
            248 -> onCallback248(this, arg)
            249 -> onCallback249(this, arg)
            250 -> onCallback250(this, arg)
            251 -> onCallback251(this, arg)
            252 -> onCallback252(this, arg)
            253 -> onCallback253(this, arg)
            254 -> onCallback254(this, arg)
            255 -> onCallback255(this, arg)
            256 -> onCallback256(this, arg)
            257 -> onCallback257(this, arg)
            258 -> onCallback258(this, arg)
            259 -> onCallback259(this, arg)
            260 -> onCallback260(this, arg)
            261 -> onCallback261(this, arg)
            262 -> onCallback262(this, arg)
            263 -> onCallback263(this, arg)
            264 -> onCallback264(this, arg)
            265 -> onCallback265(this, arg)
            266 -> onCallback266(this, arg)
            267 -> onCallback267(this, arg)
            268 -> onCallback268(this, arg)
            269 -> onCallback269(this, arg)
            270 -> onCallback270(this, arg)
            271 -> onCallback271(this, arg)
            272 -> onCallback272(this, arg)
            273 -> onCallback273(this, arg)
            274 -> onCallback274(this, arg)
            275 -> onCallback275(this, arg)
            276 -> onCallback276(this, arg)
            277 -> onCallback277(this, arg)
            278 -> onCallback278(this, arg)
            279 -> onCallback279(this, arg)
            280 -> onCallback280(this, arg)
            281 -> onCallback281(this, arg)
            282 -> onCallback282(this, arg)
            283 -> onCallback283(this, arg)
            284 -> onCallback284(this, arg)
            285 -> onCallback285(this, arg)
            286 -> onCallback286(this, arg)
            287 -> onCallback287(this, arg)
            288 -> onCallback288(this, arg)
            289 -> onCallback289(this, arg)
            290 -> onCallback290(this, arg)
            291 -> onCallback291(this, arg)
            292 -> onCallback292(this, arg)
            293 -> onCallback293(this, arg)
            294 -> onCallback294(this, arg)
            295 -> onCallback295(this, arg)
            296 -> onCallback296(this, arg)
            297 -> onCallback297(this, arg)
            298 -> onCallback298(this, arg)
            299 -> onCallback299(this, arg)
            300 -> onCallback300(this, arg)
            301 -> onCallback301(this, arg)
            302 -> onCallback302(this, arg)
            303 -> onCallback303(this, arg)
            304 -> onCallback304(this, arg)
            305 -> onCallback305(this, arg)
            306 -> onCallback306(this, arg)
            307 -> onCallback307(this, arg)
            308 -> onCallback308(this, arg)
            309 -> onCallback309(this, arg)
            310 -> onCallback310(this, arg)
            311 -> onCallback311(this, arg)
            312 -> onCallback312(this, arg)
            313 -> onCallback313(this, arg)
            314 -> onCallback314(this, arg)
            315 -> onCallback315(this, arg)
            316 -> onCallback316(this, arg)
            317 -> onCallback317(this, arg)
            318 -> onCallback318(this, arg)
            319 -> onCallback319(this, arg)
            320 -> onCallback320(this, arg)
            321 -> onCallback321(this, arg)
            322 -> onCallback322(this, arg)
            323 -> onCallback323(this, arg)
            324 -> onCallback324(this, arg)
            325 -> onCallback325(this, arg)
            326 -> onCallback326(this, arg)
            327 -> onCallback327(this, arg)
            328 -> onCallback328(this, arg)
            329 -> onCallback329(this, arg)
            // 330 is the highest mapped index. Any dispatchIndex above it, or below 0, falls to
            // else and returns null without calling a handler. Since the handlers in this class
            // all return Unit, a null from invoke on them means the index matched no branch.
            330 -> onCallback330(this, arg)
            else -> null
        }
    }
}
