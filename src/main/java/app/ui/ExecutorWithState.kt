/*
 * Pairs an ExecutorService with a mutable ExecutorState and defines equality and hashing over
 * both.
 */
package app.ui

import java.util.concurrent.ExecutorService

/**
 * 执行器状态包装类
 */
class ExecutorWithState(
    val executorService: ExecutorService,
    var state: ExecutorState
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExecutorWithState) return false
        return executorService == other.executorService && state == other.state
    }

    /**
     * State is a var and is part of the hash, so changing it while this object is stored in a
     * hash-based set or used as a map key makes it unfindable there.
     */
    override fun hashCode(): Int {
        var result = executorService.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("ExecutorWithState(executorService=")
                .append(executorService)
                .append(", state=")
                .append(state)
                .append(')')
        )
    }
}
