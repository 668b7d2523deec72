/*
 * Routes each value delivered to this Consumer2 to a static handler picked by the index fixed at
 * construction, and passes the consumer itself so the handler can read target. Handlers 93 to 99
 * cast target to one concrete type: a BaseCountDownForAllModel whose logTag is used for log lines,
 * a ResumeCallback that is resumed, a DisposableBag that is cleared, or a BattleImMessageHub whose
 * scope runs an emit coroutine. Each of them brackets its work between TraceLogger.begin and
 * TraceLogger.end calls that use the same label. The index and the object stored in target must
 * agree, because the casts are checked only at runtime and a mismatch throws inside accept.
 */
package Y

import app.ui.BaseCountDownForAllModel
import app.ui.BattleImMessageHub
import app.ui.BattleMessageBase
import app.ui.Consumer2
import app.ui.CoroutineLauncher6
import app.ui.DisposableBag
import app.ui.EmitBattleImSuspendLambda
import app.ui.EmptyList2
import app.ui.Logger26
import app.ui.Result2
import app.ui.ResumeCallback
import app.ui.TraceLogger

/*
 * Several small callbacks merged into one consumer: [index] picks the handler that [accept] runs,
 * and [target] holds the object that handler works on.
 */
class ActionConsumer3(val index: Int, var target: Any?) : Consumer2 {
    /**
     * Handlers are static functions that take the consumer as an explicit parameter, so they read
     * state only through instance.target and the delivered value, and they can also be called
     * directly with any ActionConsumer3.
     */
    companion object {
        /**
         * Success handler: value is ignored and only the model's logTag is read. A target that is
         * not a BaseCountDownForAllModel makes the cast throw before anything is logged, so
         * TraceLogger.end is not reached in that case.
         */
        @JvmStatic
        fun accept93(instance: ActionConsumer3, value: Any?) {
            TraceLogger.begin("BaseCountDownForAllV2Model@d337.requestFanTicketContent\$3")
            // The message text is fixed, so the log line shows only that the request finished and
            // says nothing about what came back.
            Logger26.info((instance.target as BaseCountDownForAllModel).logTag, "requestFanTicketContentInternal successfully")
            TraceLogger.end("BaseCountDownForAllV2Model@d337.requestFanTicketContent\$3")
        }

        /**
         * Failure counterpart of accept93, with the same target type and the same way of getting
         * the tag. It logs at error level, and because value is discarded, the failure object
         * itself is not part of the log line.
         */
        @JvmStatic
        fun accept94(instance: ActionConsumer3, value: Any?) {
            TraceLogger.begin("BaseCountDownForAllV2Model@d337.requestFanTicketContent\$4")
            Logger26.error((instance.target as BaseCountDownForAllModel).logTag, "requestFanTicketContentInternal failure")
            TraceLogger.end("BaseCountDownForAllV2Model@d337.requestFanTicketContent\$4")
        }

        /**
         * Success side of a pair that shares a ResumeCallback target with accept96: the delivered
         * value is handed on unchanged, so the suspended caller receives exactly what was emitted.
         */
        @JvmStatic
        fun accept95(instance: ActionConsumer3, value: Any?) {
            TraceLogger.begin("SearchUtils@6a24.realSearch\$2")
            // Both search handlers cast the same target type, so one ResumeCallback is typically
            // wired to both a result consumer and a failure consumer.
            val continuation = instance.target as ResumeCallback
            // Resume the waiting search with its result.
            Result2.constructor_impl(value)
            // value reaches resumeWith as it arrived, without unwrapping or copying here, so a
            // null or an empty collection from upstream is passed straight to the caller.
            continuation.resumeWith(value)
            TraceLogger.end("SearchUtils@6a24.realSearch\$2")
        }

        /**
         * Failure side for the same ResumeCallback: the incoming value is discarded and the caller
         * is resumed normally with EmptyList2 instead of being given an error.
         */
        @JvmStatic
        fun accept96(instance: ActionConsumer3, value: Any?) {
            TraceLogger.begin("SearchUtils@6a24.realSearch\$3")
            val continuation = instance.target as ResumeCallback
            // The search failed: resume with an empty list.
            Result2.constructor_impl(EmptyList2)
            // Because EmptyList2 is delivered as an ordinary result, code after the suspension
            // point sees a failed search the same way as a search with no matches.
            continuation.resumeWith(EmptyList2)
            TraceLogger.end("SearchUtils@6a24.realSearch\$3")
        }

        /**
         * accept97 and accept98 do the same work and differ only in their trace label, so
         * whichever path delivers first, the DisposableBag in target is emptied; value is not
         * read.
         */
        @JvmStatic
        fun accept97(instance: ActionConsumer3, value: Any?) {
            TraceLogger.begin("AuthSequenceManager@5a17.updateAttributionPostLogin\$1")
            (instance.target as DisposableBag).clear()
            TraceLogger.end("AuthSequenceManager@5a17.updateAttributionPostLogin\$1")
        }

        /**
         * Second clearing path for the same DisposableBag type, so the bag is emptied whichever of
         * the two consumers fires.
         */
        @JvmStatic
        fun accept98(instance: ActionConsumer3, value: Any?) {
            TraceLogger.begin("AuthSequenceManager@5a17.updateAttributionPostLogin\$2")
            (instance.target as DisposableBag).clear()
            TraceLogger.end("AuthSequenceManager@5a17.updateAttributionPostLogin\$2")
        }

        /**
         * Forwards an incoming battle message to the hub without doing the emit on the calling
         * thread; the work is handed to a coroutine on the hub's own scope.
         */
        @JvmStatic
        fun accept99(instance: ActionConsumer3, value: Any?) {
            TraceLogger.begin("BusinessImMessageHub@b3d5.startListening\$1")
            // value must be a BattleMessageBase; any other type, or null, makes this non-null cast
            // throw before anything is launched.
            val message = value as BattleMessageBase
            // The hub is read from target after the message cast, so a bad message fails before
            // target is examined.
            val hub = instance.target as BattleImMessageHub
            // launch returns as soon as the coroutine is scheduled, so accept does not wait for
            // the emit; the lambda captures both hub and message, and the TraceLogger.end that
            // follows measures only the scheduling.
            CoroutineLauncher6.launch(hub.scope, null, null, EmitBattleImSuspendLambda(hub, message, null), 3)
            TraceLogger.end("BusinessImMessageHub@b3d5.startListening\$1")
        }
    }

    /**
     * Looks up the handler with a when on index; for example, an instance built with index 97 and
     * a DisposableBag target clears that bag each time accept is called. The when has no else
     * branch and is used as a statement, so an index below 0 or above 209 matches nothing and
     * accept returns quietly without touching target.
     */
    override fun accept(value: Any?) {
        when (index) {
            0 -> accept0(this, value)
            1 -> accept1(this, value)
            2 -> accept2(this, value)
            3 -> accept3(this, value)
            4 -> accept4(this, value)
            5 -> accept5(this, value)
            6 -> accept6(this, value)
            7 -> accept7(this, value)
            8 -> accept8(this, value)
            9 -> accept9(this, value)
            10 -> accept10(this, value)
            11 -> accept11(this, value)
            12 -> accept12(this, value)
            13 -> accept13(this, value)
            14 -> accept14(this, value)
            15 -> accept15(this, value)
            16 -> accept16(this, value)
            17 -> accept17(this, value)
            18 -> accept18(this, value)
            19 -> accept19(this, value)
            20 -> accept20(this, value)
            21 -> accept21(this, value)
            22 -> accept22(this, value)
            23 -> accept23(this, value)
            24 -> accept24(this, value)
            25 -> accept25(this, value)
            26 -> accept26(this, value)
            27 -> accept27(this, value)
            28 -> accept28(this, value)
            29 -> accept29(this, value)
            30 -> accept30(this, value)
            31 -> accept31(this, value)
            32 -> accept32(this, value)
            33 -> accept33(this, value)
            34 -> accept34(this, value)
            35 -> accept35(this, value)
            36 -> accept36(this, value)
            37 -> accept37(this, value)
            38 -> accept38(this, value)
            39 -> accept39(this, value)
            40 -> accept40(this, value)
            41 -> accept41(this, value)
            42 -> accept42(this, value)
            43 -> accept43(this, value)
            44 -> accept44(this, value)
            45 -> accept45(this, value)
            46 -> accept46(this, value)
            47 -> accept47(this, value)
            48 -> accept48(this, value)
            49 -> accept49(this, value)
            50 -> accept50(this, value)
            51 -> accept51(this, value)
            52 -> accept52(this, value)
            53 -> accept53(this, value)
            54 -> accept54(this, value)
            55 -> accept55(this, value)
            56 -> accept56(this, value)
            57 -> accept57(this, value)
            58 -> accept58(this, value)
            59 -> accept59(this, value)
            60 -> accept60(this, value)
            61 -> accept61(this, value)
            62 -> accept62(this, value)
            63 -> accept63(this, value)
            64 -> accept64(this, value)
            65 -> accept65(this, value)
            66 -> accept66(this, value)
            67 -> accept67(this, value)
            68 -> accept68(this, value)
            69 -> accept69(this, value)
            70 -> accept70(this, value)
            71 -> accept71(this, value)
            72 -> accept72(this, value)
            73 -> accept73(this, value)
            74 -> accept74(this, value)
            75 -> accept75(this, value)
            76 -> accept76(this, value)
            77 -> accept77(this, value)
            78 -> accept78(this, value)
            79 -> accept79(this, value)
            80 -> accept80(this, value)
            81 -> accept81(this, value)
            82 -> accept82(this, value)
            83 -> accept83(this, value)
            84 -> accept84(this, value)
            85 -> accept85(this, value)
            86 -> accept86(this, value)
            87 -> accept87(this, value)
            88 -> accept88(this, value)
            89 -> accept89(this, value)
            90 -> accept90(this, value)
            91 -> accept91(this, value)
            92 -> accept92(this, value)
            // Indices 93 to 99 lead to the handlers defined in the companion above; every other
            // branch calls a handler of its own that expects its own target type.
            93 -> accept93(this, value)
            94 -> accept94(this, value)
            95 -> accept95(this, value)
            96 -> accept96(this, value)
            97 -> accept97(this, value)
            98 -> accept98(this, value)
            99 -> accept99(this, value)
            100 -> accept100(this, value)
            101 -> accept101(this, value)
            102 -> accept102(this, value)
            103 -> accept103(this, value)
            104 -> accept104(this, value)
            105 -> accept105(this, value)
            106 -> accept106(this, value)
            107 -> accept107(this, value)
            108 -> accept108(this, value)
            109 -> accept109(this, value)
            110 -> accept110(this, value)
            111 -> accept111(this, value)
            112 -> accept112(this, value)
            113 -> accept113(this, value)
            114 -> accept114(this, value)
            115 -> accept115(this, value)
            116 -> accept116(this, value)
            117 -> accept117(this, value)
            118 -> accept118(this, value)
            119 -> accept119(this, value)
            120 -> accept120(this, value)
            121 -> accept121(this, value)
            122 -> accept122(this, value)
            123 -> accept123(this, value)
            124 -> accept124(this, value)
            125 -> accept125(this, value)
            126 -> accept126(this, value)
            127 -> accept127(this, value)
            128 -> accept128(this, value)
            129 -> accept129(this, value)
            130 -> accept130(this, value)
            131 -> accept131(this, value)
            132 -> accept132(this, value)
            133 -> accept133(this, value)
            134 -> accept134(this, value)
            135 -> accept135(this, value)
            136 -> accept136(this, value)
            137 -> accept137(this, value)
            138 -> accept138(this, value)
            139 -> accept139(this, value)
            140 -> accept140(this, value)
            141 -> accept141(this, value)
            142 -> accept142(this, value)
            143 -> accept143(this, value)
            144 -> accept144(this, value)
            145 -> accept145(this, value)
            146 -> accept146(this, value)
            147 -> accept147(this, value)
            148 -> accept148(this, value)
            149 -> accept149(this, value)
            150 -> accept150(this, value)
            151 -> accept151(this, value)
            152 -> accept152(this, value)
            153 -> accept153(this, value)
            154 -> accept154(this, value)
            155 -> accept155(this, value)
            156 -> accept156(this, value)
            157 -> accept157(this, value)
            158 -> accept158(this, value)
            159 -> accept159(this, value)
            160 -> accept160(this, value)
            161 -> accept161(this, value)
            162 -> accept162(this, value)
            163 -> accept163(this, value)
            164 -> accept164(this, value)
            165 -> accept165(this, value)
            166 -> accept166(this, value)
            167 -> accept167(this, value)
            168 -> accept168(this, value)
            169 -> accept169(this, value)
            170 -> accept170(this, value)
            171 -> accept171(this, value)
            172 -> accept172(this, value)
            173 -> accept173(this, value)
            174 -> accept174(this, value)
            175 -> accept175(this, value)
            176 -> accept176(this, value)
            177 -> accept177(this, value)
            178 -> accept178(this, value)
            179 -> accept179(this, value)
            180 -> accept180(this, value)
            181 -> accept181(this, value)
            182 -> accept182(this, value)
            183 -> accept183(this, value)
            184 -> accept184(this, value)
            185 -> accept185(this, value)
            186 -> accept186(this, value)
            187 -> accept187(this, value)
            188 -> accept188(this, value)
            189 -> accept189(this, value)
            190 -> accept190(this, value)
            191 -> accept191(this, value)
            192 -> accept192(this, value)
            193 -> accept193(this, value)
            194 -> accept194(this, value)
            195 -> accept195(this, value)
            196 -> accept196(this, value)
            197 -> accept197(this, value)
            198 -> accept198(this, value)
            199 -> accept199(this, value)
            200 -> accept200(this, value)
            201 -> accept201(this, value)
            202 -> accept202(this, value)
            203 -> accept203(this, value)
            204 -> accept204(this, value)
            205 -> accept205(this, value)
            206 -> accept206(this, value)
            207 -> accept207(this, value)
            208 -> accept208(this, value)
            209 -> accept209(this, value)
        }
    }
}
