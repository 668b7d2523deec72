/*
 * Panel layout state held in memory. It remembers a position for each panel layout type and
 * derives a type's maximum position from that memory or from a fallback. The maximum is raised
 * when current links would not fit, unless the position is locked.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PanelLayoutStateImpl implements PanelLayoutState {
    /**
     * Keys are the panel layout type current when setPosition ran, so setPanelLayoutType must come
     * first for a position to be stored under the right type.
     */
    public final Map<Integer, Integer> positionMap = new LinkedHashMap<>();
    /**
     * When true, getMaxPosition returns the stored or fallback value without raising it for linked
     * guests.
     */
    public boolean positionLocked;
    public int position;
    public Integer selectedPosition;
    public int panelLayoutType;

    @Override
    public final void setPosition(int i) {
        this.positionMap.put(Integer.valueOf(this.panelLayoutType), Integer.valueOf(i));
        this.position = i;
    }

    @Override
    public final Integer getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public final void updateSelectedPosition() {
        // Only types above 0 outside the basic types 1 to 5 become the selected position;
        // otherwise the previous selection is kept.
        int type = this.panelLayoutType;
        Integer integer;
        if (type != 1 && type != 2 && type != 4 && type != 5 && type != 3 && this.panelLayoutType > 0) {
            integer = this.panelLayoutType;
        } else {
            integer = this.selectedPosition;
        }
        this.selectedPosition = integer;
    }

    @Override
    public final int getMaxPosition(int i) {
        Integer stored = this.positionMap.get(Integer.valueOf(i));
        int intValue;
        if (stored != null) {
            intValue = stored;
        } else {
            intValue = PanelLayoutUtils.getFallbackPosition(i) + 1;
        }
        // Raises the value to the first candidate that is at least the last linked index. For
        // example, type 7 stored at 5 with 8 links gives index 7; 4 is less than 7, candidates are
        // 6 and 8, so it returns 9. If no candidate fits, the unraised value is returned.
        if (!this.positionLocked && intValue - 1 < PanelLayoutUtils.getLastLinkedIndex()) {
            for (Number number : (List<Number>) PanelLayoutUtils.getLayoutTypesForPosition(i)) {
                int next = number.intValue();
                if (next >= PanelLayoutUtils.getLastLinkedIndex()) {
                    return 1 + next;
                }
            }
        }
        return intValue;
    }

    @Override
    public final void setPanelLayoutType(int i) {
        this.panelLayoutType = i;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final int getPanelLayoutType() {
        return this.panelLayoutType;
    }
}
