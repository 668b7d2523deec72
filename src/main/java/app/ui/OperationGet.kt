/*
 * Operation whose only field is a GuardedLock, compared by value.
 */
package app.ui

data class OperationGet(val operationGetReentrantLockWrapper: GuardedLock) :
    OperationBase
