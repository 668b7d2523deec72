/*
 * Startup task at priority P1 that initializes FileHelper with the application held in
 * ServiceLocator30, but only when EditorFlagS.getFlag() returns true; isReady and isDelayed both
 * return false.
 */
package app.ui;

import android.app.Application;

public final class ColdStartTask5 implements PriorityTask4
{
    @Override
    public final TaskPriority9 getPriority() {
        return TaskPriority9.P1;
    }
    
    @Override
    public final void run() {
        if (EditorFlagS.getFlag()) {
            FileHelper fileHelper = FileHelper.INSTANCE;
            Application application = ServiceLocator30.application;
            // Calling getClass on the instance throws NullPointerException if INSTANCE is null;
            // init itself is static and needs no receiver.
            fileHelper.getClass();
            FileHelper.init(application);
        }
    }
    
    @Override
    public final boolean isReady() {
        return false;
    }
    
    @Override
    public final boolean isDelayed() {
        return false;
    }
}
