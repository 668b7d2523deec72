/*
 * NLEEditor subclass that wraps every overridden operation in a read or write lock from a
 * ReentrantReadWriteLock. Methods under the read lock may run at the same time on several threads,
 * while methods under the write lock run alone. LockConfig.useThreadLocks decides, on each call,
 * whether the per-instance lock or the companion lock shared by all instances is used. Each lock
 * is taken before the try block and released in finally, so an exception from the native-backed
 * super call still unlocks.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEBranch
import com.bytedance.ies.nle.editor_jni.NLEBranchListener
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEEditorListener
import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.VecNLEResourceNodeSPtr
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Each instance wraps a fresh handle from NLEEditorJniJNI.new_NLEEditor.
 */
class LockedNLEEditor : NLEEditor(NLEEditorJniJNI.new_NLEEditor()) {
    /**
     * Per-instance lock, used only while LockConfig.useThreadLocks is true.
     */
    @JvmField
    val threadLock = ReentrantReadWriteLock()
    @JvmField
    val threadWriteLockLazy = LazyFactory2.create(threadLock::writeLock)
    @JvmField
    val threadReadLockLazy = LazyFactory2.create(threadLock::readLock)

    companion object {
        // Shared by every instance. While the flag is off, a writer on any one editor blocks
        // readers and writers on all editors.
        @JvmField
        val sharedRwLock = ReentrantReadWriteLock()
        @JvmField
        val sharedWriteLockLazy = LazyFactory2.create(sharedRwLock::writeLock)
        @JvmField
        val sharedReadLockLazy = LazyFactory2.create(sharedRwLock::readLock)
    }

    /**
     * A thread holding this read lock must not call a write-locked method, because
     * ReentrantReadWriteLock does not upgrade a read lock to a write lock and the thread would
     * wait forever.
     */
    override fun LIZ(): Boolean {
        getReadLock().lock()
        return try {
            super.LIZ()
        } finally {
            getReadLock().unlock()
        }
    }

    override fun LIZIZ(): Boolean {
        getReadLock().lock()
        return try {
            super.LIZIZ()
        } finally {
            getReadLock().unlock()
        }
    }

    override fun LIZJ(): Boolean {
        getWriteLock().lock()
        return try {
            super.LIZJ()
        } finally {
            getWriteLock().unlock()
        }
    }

    /**
     * Also reached from finalize, so it must tolerate being called on the finalizer thread.
     */
    override fun LIZLLL() {
        getWriteLock().lock()
        try {
            super.LIZLLL()
        } finally {
            getWriteLock().unlock()
        }
    }

    override fun LJ(): Boolean {
        getWriteLock().lock()
        return try {
            super.LJ()
        } finally {
            getWriteLock().unlock()
        }
    }

    override fun LJI(): VecNLEResourceNodeSPtr {
        getReadLock().lock()
        return try {
            super.LJI()
        } finally {
            getReadLock().unlock()
        }
    }

    override fun LJII(): NLEBranch {
        getReadLock().lock()
        return try {
            super.LJII()
        } finally {
            getReadLock().unlock()
        }
    }

    override fun LJIIIIZZ(): NLEModel {
        getReadLock().lock()
        return try {
            super.LJIIIIZZ()
        } finally {
            getReadLock().unlock()
        }
    }

    override fun LJIIJ(): Boolean {
        getWriteLock().lock()
        return try {
            super.LJIIJ()
        } finally {
            getWriteLock().unlock()
        }
    }

    override fun LJIIJJI(): Boolean {
        getWriteLock().lock()
        return try {
            super.LJIIJJI()
        } finally {
            getWriteLock().unlock()
        }
    }

    override fun LJIILL(): String {
        getWriteLock().lock()
        return try {
            super.LJIILL()
        } finally {
            getWriteLock().unlock()
        }
    }

    override fun LJIJ(): Boolean {
        getWriteLock().lock()
        return try {
            super.LJIJ()
        } finally {
            getWriteLock().unlock()
        }
    }

    /**
     * The flag is read again on every call. It must keep the same value between a method's lock
     * and its unlock, or the unlock would go to a different lock than the one taken.
     */
    fun getReadLock(): ReentrantReadWriteLock.ReadLock {
        return if (LockConfig.useThreadLocks) {
            threadReadLockLazy.value
        } else {
            sharedReadLockLazy.value
        }
    }

    fun getWriteLock(): ReentrantReadWriteLock.WriteLock {
        return if (LockConfig.useThreadLocks) {
            threadWriteLockLazy.value
        } else {
            sharedWriteLockLazy.value
        }
    }

    /**
     * Runs LIZLLL under the write lock, so finalization waits for any other holder of whichever
     * lock the flag selects.
     */
    public override fun finalize() {
        LIZLLL()
    }

    override fun LJFF(value: String): Boolean {
        getWriteLock().lock()
        return try {
            super.LJFF(value)
        } finally {
            getWriteLock().unlock()
        }
    }

    override fun LJIIIZ(value: String): Boolean {
        getWriteLock().lock()
        return try {
            super.LJIIIZ(value)
        } finally {
            getWriteLock().unlock()
        }
    }

    override fun LJIIL(value: String): NLEError {
        getWriteLock().lock()
        return try {
            super.LJIIL(value)
        } finally {
            getWriteLock().unlock()
        }
    }

    override fun LJIILIIL(value: NLEBranchListener) {
        getWriteLock().lock()
        try {
            super.LJIILIIL(value)
        } finally {
            getWriteLock().unlock()
        }
    }

    override fun LJIILJJIL(value: NLEModel) {
        getWriteLock().lock()
        try {
            super.LJIILJJIL(value)
        } finally {
            getWriteLock().unlock()
        }
    }

    /**
     * Adding and removing consumers take the exclusive lock, so these changes never overlap a
     * read-locked call.
     */
    override fun addConsumer(value: NLEEditorListener) {
        getWriteLock().lock()
        try {
            super.addConsumer(value)
        } finally {
            getWriteLock().unlock()
        }
    }

    override fun removeConsumer(value: NLEEditorListener) {
        getWriteLock().lock()
        try {
            super.removeConsumer(value)
        } finally {
            getWriteLock().unlock()
        }
    }

    override fun setListener(value: NLEEditorListener) {
        getWriteLock().lock()
        try {
            super.setListener(value)
        } finally {
            getWriteLock().unlock()
        }
    }

    /**
     * Both values are forwarded unchanged, with exclusive access for the whole call.
     */
    override fun LJIILLIIL(value1: Long, value2: Long) {
        getWriteLock().lock()
        try {
            super.LJIILLIIL(value1, value2)
        } finally {
            getWriteLock().unlock()
        }
    }

    /**
     * path and param are forwarded as given; the Boolean result comes straight from super.
     */
    override fun LJIIZILJ(path: String, param: String): Boolean {
        getWriteLock().lock()
        return try {
            super.LJIIZILJ(path, param)
        } finally {
            getWriteLock().unlock()
        }
    }
}
