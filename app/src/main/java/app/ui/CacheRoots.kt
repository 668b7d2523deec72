/*
 * Holds five directory roots as read-only File properties with value semantics: two holders are
 * equal exactly when all five roots are pairwise equal, and hashCode and toString use the same
 * five fields in declaration order.
 */
package app.ui

import java.io.File

class CacheRoots(
    userRoot: File,
    tempRoot: File,
    pkgRoot: File,
    pluginRoot: File,
    internalRoot: File
) {
    val userRoot: File
    val tempRoot: File
    val pkgRoot: File
    val pluginRoot: File
    val internalRoot: File

    init {
        this.userRoot = userRoot
        this.tempRoot = tempRoot
        this.pkgRoot = pkgRoot
        this.pluginRoot = pluginRoot
        this.internalRoot = internalRoot
    }

    /**
     * File equality compares path strings, so two roots that name one directory through different
     * path text make the holders unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheRoots) {
            return false
        }
        if (userRoot != other.userRoot) {
            return false
        }
        if (tempRoot != other.tempRoot) {
            return false
        }
        if (pkgRoot != other.pkgRoot) {
            return false
        }
        if (pluginRoot != other.pluginRoot) {
            return false
        }
        if (internalRoot != other.internalRoot) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the five hashes left to right with multiplier 31; with hashes 1, 0, 0, 0, 0 the
        // result is 31^4 = 923521.
        return (((((userRoot.hashCode() * 31 + tempRoot.hashCode()) * 31) + pkgRoot.hashCode()) * 31) + pluginRoot.hashCode()) * 31 + internalRoot.hashCode()
    }

    override fun toString(): String {
        return "Roots(userRoot=${userRoot}, tempRoot=${tempRoot}, pkgRoot=${pkgRoot}, pluginRoot=${pluginRoot}, internalRoot=${internalRoot})"
    }
}
