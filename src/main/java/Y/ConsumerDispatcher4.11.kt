package Y

import app.ui.ActivityTracker
import app.ui.CollectionEventReporter
import app.ui.CollectionUtils2
import common.Consumer2
import app.ui.ErrorCodeProvider
import app.ui.ListUtils17
import common.PauseSignal
import app.ui.PushCategoryGroup
import app.ui.SeriesDraftState
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFComplianceAssem
import com.ss.android.ugc.aweme.series.creation.viewmodel.SeriesDraftViewModel
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import kotlin.jvm.internal.AFwS262S0000000_27
import kotlin.jvm.internal.AwS589S0100000_27

/**
 * Consumer that routes each accepted value to the handler selected by [index],
 * passing itself so the handler can reach [target].
 */
open class ConsumerDispatcher4(val index: Int, var target: Any?) : Consumer2 {

    companion object {

        @JvmStatic
        fun onComplianceAssemPause(dispatcher: ConsumerDispatcher4, o: Any?) {
            TraceLogger.begin("MFComplianceAssem@545b.onPause\$2")
            val signal = o as PauseSignal
            if (signal.enabled && ActivityTracker.isLoggingDisabled) {
                signal.handler.trigger()
            }
            val disposable = (dispatcher.target as MFComplianceAssem).complianceDisposable
            if (disposable != null) {
                disposable.dispose()
            }
            TraceLogger.end("MFComplianceAssem@545b.onPause\$2")
        }

        @JvmStatic
        fun onComplianceAssemResume(dispatcher: ConsumerDispatcher4, o: Any?) {
            TraceLogger.begin("MFComplianceAssem@545b.onResume\$1")
            (o as ITpcConsentService).checkConsent()
            val disposable = (dispatcher.target as MFComplianceAssem).complianceDisposable
            if (disposable != null) {
                disposable.dispose()
            }
            TraceLogger.end("MFComplianceAssem@545b.onResume\$1")
        }

        @JvmStatic
        fun onSeriesCollectionManaged(dispatcher: ConsumerDispatcher4, o: Any?) {
            TraceLogger.begin("SeriesDraftViewModel@ff61.manageCollection\$1\$1")
            val newState = AFwS262S0000000_27.`get$arr$`(214)
            (dispatcher.target as SeriesDraftViewModel).setState(newState)
            TraceLogger.end("SeriesDraftViewModel@ff61.manageCollection\$1\$1")
        }

        @JvmStatic
        fun onSeriesCollectionFailed(dispatcher: ConsumerDispatcher4, o: Any?) {
            TraceLogger.begin("SeriesDraftViewModel@ff61.manageCollection\$1\$3")
            val error = o as Throwable
            val state = (dispatcher.target as SeriesDraftViewModel).state as SeriesDraftState
            val collectionId = state.collectionId
            val cover = state.cover
            val hasCover = cover != null && cover.image != null
            val priceInUsd = state.selectedPrice?.priceInUsd
            val hasAppliedPrice = state.appliedPrice != null
            val hasOriginalPrice = state.originalPrice != null
            val hasLanguageTag = state.hasLanguageTag
            val errorCodeStr = if (error is ErrorCodeProvider) error.errorCode.toString() else "0"
            val enterFrom = state.enterFrom
            CollectionEventReporter.reportNewSeriesNextClick(
                collectionId, hasCover, priceInUsd, hasLanguageTag,
                hasAppliedPrice, hasOriginalPrice, "0", errorCodeStr, enterFrom
            )
            val errorState = AwS589S0100000_27(error, 199)
            (dispatcher.target as SeriesDraftViewModel).setState(errorState)
            TraceLogger.end("SeriesDraftViewModel@ff61.manageCollection\$1\$3")
        }

        @JvmStatic
        fun onPushSettingsReceived(dispatcher: ConsumerDispatcher4, o: Any?) {
            TraceLogger.begin("PushSettingsLoginVM@db7f.sendRequest\$3")
            val categoryGroups = o as List<*>
            val self = dispatcher.target as PushSettingsLoginVM
            val successState = AwS589S0100000_27(categoryGroups, 214)
            self.setState(successState)
            // Store the unique ids of each category's items under the category's key
            for (category in categoryGroups) {
                category as PushCategoryGroup
                val map = self.categoryItemIds
                val key = category.categoryId
                val items = category.items
                val ids = ArrayList<Any?>(CollectionUtils2.sizeOrDefault(items, 10))
                for (item in items) {
                    ids.add(item.uniqueId)
                }
                map[key] = ListUtils17.toSet(ids)
            }
            TraceLogger.end("PushSettingsLoginVM@db7f.sendRequest\$3")
        }
    }

    final override fun accept(o: Any?) {
        when (index) {
            0 -> accept0(this, o)
            1 -> accept1(this, o)
            2 -> accept2(this, o)
            3 -> accept3(this, o)
            4 -> accept4(this, o)
            5 -> accept5(this, o)
            6 -> accept6(this, o)
            7 -> accept7(this, o)
            8 -> accept8(this, o)
            9 -> accept9(this, o)
            10 -> accept10(this, o)
            11 -> accept11(this, o)
            12 -> accept12(this, o)
            13 -> accept13(this, o)
            14 -> accept14(this, o)
            15 -> accept15(this, o)
            16 -> accept16(this, o)
            17 -> accept17(this, o)
            18 -> accept18(this, o)
            19 -> accept19(this, o)
            20 -> accept20(this, o)
            21 -> accept21(this, o)
            22 -> accept22(this, o)
            23 -> accept23(this, o)
            24 -> accept24(this, o)
            25 -> accept25(this, o)
            26 -> accept26(this, o)
            27 -> accept27(this, o)
            28 -> accept28(this, o)
            29 -> accept29(this, o)
            30 -> accept30(this, o)
            31 -> accept31(this, o)
            32 -> accept32(this, o)
            33 -> accept33(this, o)
            34 -> accept34(this, o)
            35 -> accept35(this, o)
            36 -> accept36(this, o)
            37 -> accept37(this, o)
            38 -> accept38(this, o)
            39 -> accept39(this, o)
            40 -> accept40(this, o)
            41 -> accept41(this, o)
            42 -> accept42(this, o)
            43 -> accept43(this, o)
            44 -> accept44(this, o)
            45 -> accept45(this, o)
            46 -> accept46(this, o)
            47 -> accept47(this, o)
            48 -> accept48(this, o)
            49 -> accept49(this, o)
            50 -> accept50(this, o)
            51 -> accept51(this, o)
            52 -> accept52(this, o)
            53 -> accept53(this, o)
            54 -> accept54(this, o)
            55 -> accept55(this, o)
            56 -> accept56(this, o)
            57 -> accept57(this, o)
            58 -> accept58(this, o)
            59 -> accept59(this, o)
            60 -> accept60(this, o)
            61 -> accept61(this, o)
            62 -> accept62(this, o)
            63 -> accept63(this, o)
            64 -> accept64(this, o)
            65 -> accept65(this, o)
            66 -> accept66(this, o)
            67 -> accept67(this, o)
            68 -> accept68(this, o)
            69 -> accept69(this, o)
            70 -> accept70(this, o)
            71 -> accept71(this, o)
            72 -> accept72(this, o)
            73 -> accept73(this, o)
            74 -> accept74(this, o)
            75 -> accept75(this, o)
            76 -> accept76(this, o)
            77 -> accept77(this, o)
            78 -> accept78(this, o)
            79 -> accept79(this, o)
            80 -> accept80(this, o)
            81 -> accept81(this, o)
            82 -> accept82(this, o)
            83 -> accept83(this, o)
            84 -> accept84(this, o)
            85 -> accept85(this, o)
            86 -> accept86(this, o)
            87 -> accept87(this, o)
            88 -> accept88(this, o)
            89 -> accept89(this, o)
            90 -> accept90(this, o)
            91 -> accept91(this, o)
            92 -> accept92(this, o)
            93 -> accept93(this, o)
            94 -> accept94(this, o)
            95 -> onComplianceAssemPause(this, o)
            96 -> onComplianceAssemResume(this, o)
            97 -> onSeriesCollectionManaged(this, o)
            98 -> onSeriesCollectionFailed(this, o)
            99 -> onPushSettingsReceived(this, o)
            100 -> accept100(this, o)
            101 -> accept101(this, o)
            102 -> accept102(this, o)
            103 -> accept103(this, o)
            104 -> accept104(this, o)
            105 -> accept105(this, o)
            106 -> accept106(this, o)
            107 -> accept107(this, o)
            108 -> accept108(this, o)
            109 -> accept109(this, o)
            110 -> accept110(this, o)
            111 -> accept111(this, o)
            112 -> accept112(this, o)
            113 -> accept113(this, o)
            114 -> accept114(this, o)
            115 -> accept115(this, o)
            116 -> accept116(this, o)
            117 -> accept117(this, o)
            118 -> accept118(this, o)
            119 -> accept119(this, o)
            120 -> accept120(this, o)
            121 -> accept121(this, o)
            122 -> accept122(this, o)
            123 -> accept123(this, o)
            124 -> accept124(this, o)
            125 -> accept125(this, o)
            126 -> accept126(this, o)
            127 -> accept127(this, o)
            128 -> accept128(this, o)
            129 -> accept129(this, o)
            130 -> accept130(this, o)
            131 -> accept131(this, o)
            132 -> accept132(this, o)
            133 -> accept133(this, o)
            134 -> accept134(this, o)
            135 -> accept135(this, o)
            136 -> accept136(this, o)
            137 -> accept137(this, o)
            138 -> accept138(this, o)
            139 -> accept139(this, o)
            140 -> accept140(this, o)
            141 -> accept141(this, o)
            142 -> accept142(this, o)
            143 -> accept143(this, o)
            144 -> accept144(this, o)
            145 -> accept145(this, o)
            146 -> accept146(this, o)
            147 -> accept147(this, o)
            148 -> accept148(this, o)
            149 -> accept149(this, o)
            150 -> accept150(this, o)
            151 -> accept151(this, o)
            152 -> accept152(this, o)
            153 -> accept153(this, o)
            154 -> accept154(this, o)
            155 -> accept155(this, o)
            156 -> accept156(this, o)
            157 -> accept157(this, o)
            158 -> accept158(this, o)
            159 -> accept159(this, o)
            160 -> accept160(this, o)
            161 -> accept161(this, o)
            162 -> accept162(this, o)
            163 -> accept163(this, o)
            164 -> accept164(this, o)
            165 -> accept165(this, o)
            166 -> accept166(this, o)
            167 -> accept167(this, o)
            168 -> accept168(this, o)
            169 -> accept169(this, o)
            170 -> accept170(this, o)
            171 -> accept171(this, o)
            172 -> accept172(this, o)
            173 -> accept173(this, o)
            174 -> accept174(this, o)
            175 -> accept175(this, o)
            176 -> accept176(this, o)
            177 -> accept177(this, o)
            178 -> accept178(this, o)
            179 -> accept179(this, o)
            180 -> accept180(this, o)
            181 -> accept181(this, o)
            182 -> accept182(this, o)
            183 -> accept183(this, o)
            184 -> accept184(this, o)
            185 -> accept185(this, o)
            186 -> accept186(this, o)
            187 -> accept187(this, o)
            188 -> accept188(this, o)
            189 -> accept189(this, o)
            190 -> accept190(this, o)
            191 -> accept191(this, o)
            192 -> accept192(this, o)
            193 -> accept193(this, o)
            194 -> accept194(this, o)
            195 -> accept195(this, o)
            196 -> accept196(this, o)
            197 -> accept197(this, o)
            198 -> accept198(this, o)
            199 -> accept199(this, o)
            200 -> accept200(this, o)
            201 -> accept201(this, o)
            202 -> accept202(this, o)
            203 -> accept203(this, o)
            204 -> accept204(this, o)
            205 -> accept205(this, o)
        }
    }
}
