/*
 * List of PreloadTask24 kept in ascending info.priority order by choosing each insert position.
 * Each add stamps createTime and calls updateState(2, null) before inserting. addAll goes through
 * add, so every element gets the same treatment. Typed overloads sit behind the Object-based list
 * methods.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PriorityTaskList extends ArrayList<PreloadTask24> {
    @Override
    public boolean add(PreloadTask24 task) {
        // Insert before the first task with a greater priority value, otherwise append
        Iterator<PreloadTask24> iterator = iterator();
        int idx = 0;
        while (true) {
            if (!iterator.hasNext()) {
                idx = -1;
                break;
            }
            // Strictly greater means ties go after existing tasks of equal priority. Example:
            // priorities [1,3,3,5] plus a new 3 stop at index 3, just before 5.
            if (iterator.next().info.priority > task.info.priority) {
                break;
            }
            idx++;
        }
        long delay = task.info.delayMillis;
        // A positive delay is stored as createTime itself, not added to the current time;
        // otherwise createTime is now.
        if (delay > 0) {
            task.createTime = delay;
        } else {
            task.createTime = System.currentTimeMillis();
        }
        task.updateState(2, null);
        if (idx >= 0) {
            // add(int, E) is ArrayList's positional insert and does not re-enter this override.
            add(idx, task);
            return true;
        } else {
            super.add(task);
            return true;
        }
    }

    @Override
    public boolean addAll(Collection<? extends PreloadTask24> tasks) {
        Iterator<? extends PreloadTask24> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            PreloadTask24 task = iterator.next();
            add(task);
        }
        return true;
    }

    public boolean contains(PreloadTask24 task) {
        return super.contains(task);
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-task objects return false without reaching ArrayList.
        return obj instanceof PreloadTask24 && contains((PreloadTask24) obj);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof PreloadTask24) {
            return indexOf((PreloadTask24) obj);
        }
        return -1;
    }

    public int indexOf(PreloadTask24 task) {
        return super.indexOf(task);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof PreloadTask24) {
            return lastIndexOf((PreloadTask24) obj);
        }
        return -1;
    }

    public PreloadTask24 removeAt(int idx) {
        // remove(int) removes by position, not by element.
        return remove(idx);
    }

    public int lastIndexOf(PreloadTask24 task) {
        return super.lastIndexOf(task);
    }

    public final PreloadTask24 removeItemAt(int index) {
        return removeAt(index);
    }

    @Override
    public final boolean remove(Object obj) {
        return obj instanceof PreloadTask24 && remove((PreloadTask24) obj);
    }

    public boolean remove(PreloadTask24 task) {
        return super.remove(task);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
