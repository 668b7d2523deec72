package app.ui

import java.util.LinkedHashSet
import kotlin.jvm.internal.AFwS232S0000000_10

internal class ActivityIdCollector(val activityGroup: ActivityRecord) : LambdaBase(0), Function0<Set<Any?>> {

    override fun invoke(): Set<Any?> {
        val any = SequenceUtils.filter(
            SequenceUtils.map(
                MappedSequence(
                    ListIterable(activityGroup.activitiesById.values),
                    AFwS232S0000000_10.`get$arr$`(612)),
                AFwS232S0000000_10.`get$arr$`(613)),
            AFwS232S0000000_10.`get$arr$`(614))
        return MappedSequence(
            SequenceUtils.take(any,
                3),
            AFwS232S0000000_10.`get$arr$`(615),
        ).toCollection(LinkedHashSet<Any?>())
    }

}
