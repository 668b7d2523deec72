package app.ui

import android.view.View
import com.ss.android.ugc.aweme.alvevex.refactor.assem.TempCustomViewAssem
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS219S0000000_2
import kotlin.reflect.KClass

object AlveVexAssemRegistry {
    val bigLunAssemByRelKey: LazyValue = LazyFactory2.createValue(
        AFwS176S0000000_2.`get$arr$`(1145)
    )
    val zhongLunAssemByRelKey: LazyValue = LazyFactory2.createValue(
        AFwS176S0000000_2.`get$arr$`(1146)
    )
    val tempCustomViewByNiCaLunRel: LazyValue = LazyFactory2.createValue(
        AFwS176S0000000_2.`get$arr$`(1147)
    )

    // ========================================
    // 临时自定义View Assem
    // ========================================

    fun registerTempCustomViewAssem(nica: Int, view: View?) {
        if (view == null) return
        val key = Pair<KClass<*>, Int>(
            TempCustomViewAssem::class,
            nica
        )
        (bigLunAssemByRelKey.value as ConcurrentHashMap<Pair<KClass<*>, Int>, Any>)[key] =
            AFwS219S0000000_2.`get$arr$`(1373)
        Logger3.debug(
            "AlveVexAssemStore",
            StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append("[registerTempCustomViewAssem], view = ")
                    .append(view)
                    .append(", area = ")
                    .append(nica)
            )
        )
        (tempCustomViewByNiCaLunRel.value as ConcurrentHashMap<Int, View>)[nica] = view
    }
}
