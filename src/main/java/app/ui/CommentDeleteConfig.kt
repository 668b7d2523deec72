/*
 * Holds shared mutable integer collections and three values built by CommentDeleteInitializers on
 * first access.
 */
package app.ui

object CommentDeleteConfig {

    val cidList: MutableList<Int> = mutableListOf()

    val cidSet: MutableSet<Int> = mutableSetOf()

    val lazyArray5 by lazy {
        CommentDeleteInitializers.create(5)
    }

    val lazyArray7 by lazy {
        CommentDeleteInitializers.create(7)
    }

    val listC by lazy {
        CommentDeleteInitializers.create(6)
    }
}
