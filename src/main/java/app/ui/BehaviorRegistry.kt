/*
 * Assembles the full list of behaviors handed to Lynx. The list returned by
 * XElementBehavior().create() serves as the mutable accumulator. Entries are appended in a fixed
 * order: first the locally built behaviors, then the host behaviors from the optional
 * ISparkHostApi service, then its extra behaviors when it asks for them, and last the non-null
 * result of its v3() call. Every step that depends on the service copes with the service being
 * absent.
 */
package app.ui

import com.zenlafen.tasm.behavior.XElementBehavior
import com.ss.android.ugc.aweme.base.xelements.`XElements$getBehaviors$overrideBehaviors$73`
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi

/** 汇总 Lynx 所需的全部 Behavior。 */
object BehaviorRegistry {
    /**
     * A fresh list is built on every call and nothing is cached, so each caller gets newly
     * constructed behavior instances.
     */
    @JvmStatic
    fun getBehaviors(): List<Behavior> {
        val result = XElementBehavior().create()
        // The service lookup result is nullable. When it is null, sparkBehaviors falls back to an
        // empty list and the service-dependent steps below are skipped.
        val sparkService: ISparkHostApi? = pluggableSpi(ISparkHostApi::class.java)
        val sparkBehaviors: List<Behavior> = sparkService?.getHostBehaviors() ?: emptyList()

        // Constructors that take sparkService receive it even when it is null, so
        // LynxBottomSheetUI2, GestureHandlerUI2, SparkLynxUIBase2 and ApiScrollView must cope with
        // a null service. The numeric arguments are passed through unchanged, and entries are
        // appended in the order they appear here.
        val behaviors = mutableListOf<Behavior>(
            IndexedBehavior(61),
            IndexedBehavior(79),
            IndexedElementBehavior(34),
            IndexedElementBehavior(44),
            IndexedElementBehavior(29),
            IndexedBehavior(67),
            IndexedBehavior(42),
            IndexedBehavior(46),
            IndexedElementBehavior(28),
            IndexedElementBehavior(27),
            IndexedBehavior(48),
            IndexedElementBehavior(30),
            IndexedElementBehavior(31),
            IndexedElementBehavior(32),
            IndexedBehavior(51),
            IndexedBehavior(53),
            ImageUI(1),
            IndexedElementBehavior(35),
            IndexedElementBehavior(37),
            IndexedElementBehavior(38),
            IndexedBehavior(65),
            IndexedElementBehavior(39),
            IndexedElementBehavior(41),
            DefaultBottomSheet2(),
            LynxBottomSheetUI2(sparkService),
            IndexedElementBehavior(45),
            IndexedElementBehavior(46),
            IndexedElementBehavior(47),
            LynxBottomSheetIconUI2(),
            IndexedBehavior(41),
            GestureHandlerUI2(sparkService),
            NumberedBehavior(27),
            SparkLynxUIBase2(sparkService, 1),
            SparkLynxUIBase2(sparkService, 3),
            SparkLynxUIBase2(sparkService, 4),
            SparkLynxUIBase2(sparkService, 5),
            SparkLynxUIBase2(sparkService, 6),
            FixedBehavior(),
            PresetBehavior(),
            IndexedBehavior(54),
            IndexedBehavior(56),
            IndexedBehavior(58),
            IndexedBehavior(59),
            ApiScrollView(sparkService, 4),
            IndexedBehavior(63),
            IndexedBehavior(66),
            IndexedBehavior(68),
            IndexedBehavior(69),
            IndexedElementBehavior(43),
            IndexedBehavior(72),
            IndexedBehavior(74),
            IndexedBehavior(76),
            IndexedBehavior(78),
            ApiScrollView(sparkService, 0),
            ApiScrollView(sparkService, 2),
            ApiScrollView(sparkService, 3),
            IndexedBehavior(44),
            IndexedBehavior(45),
            IndexedBehavior(47),
            IndexedBehavior(49),
            IndexedBehavior(50),
            IndexedElementBehavior(33),
            IndexedBehavior(52),
            IndexedBehavior(55),
            IndexedBehavior(57),
            IndexedElementBehavior(36),
            IndexedBehavior(60),
            IndexedBehavior(62),
            IndexedBehavior(64),
            IndexedElementBehavior(40),
            IndexedElementBehavior(42),
            IndexedBehavior(70),
            `XElements$getBehaviors$overrideBehaviors$73`(),
            IndexedBehavior(71),
            IndexedBehavior(73),
            IndexedBehavior(75),
            IndexedBehavior(77),
            SparkLynxUIBase2(sparkService, 7),
            ApiScrollView(sparkService, 1),
            IndexedBehavior(43),
            FastrenderComponentsFuncinit76(2)
        )

        // The two named SparkLynxUIBase2 entries exist only when a service is present, because
        // their names come from it. They go after the fixed list but before the host behaviors.
        sparkService?.let {
            behaviors.add(SparkLynxUIBase2(it, sparkService.getFirstBehaviorName(), 0))
            behaviors.add(SparkLynxUIBase2(it, sparkService.getSecondBehaviorName(), 2))
        }

        result.addAll(behaviors)
        result.addAll(sparkBehaviors)

        // Extra behaviors are added only when shouldAddExtraBehaviors() returns true, and always
        // before the v3() result.
        sparkService?.let { service ->
            if (service.shouldAddExtraBehaviors()) {
                result.addAll(service.getExtraBehaviors())
            }
            val demoBehaviors = service.v3()
            if (demoBehaviors != null) {
                result.addAll(demoBehaviors)
            }
        }

        return result
    }
}
