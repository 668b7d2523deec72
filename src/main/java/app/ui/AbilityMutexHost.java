/*
 * Host that a MutexTask reports its mutex result to, plus ability lookup by name.
 */
package app.ui;

public interface AbilityMutexHost {
    void dispatchMutexFinish(MutexResult mutexResult);

    LinkMicAbility getAbility(String str);
}
