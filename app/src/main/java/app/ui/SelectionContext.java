/*
 * Mutable context handed to createGear; the strategies overwrite levelKind to report which source
 * decided the level, starting from LEVEL_UNKNOWN, and the states list is final and starts empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class SelectionContext {
    public String configName;
    public String configIndex = "default";
    public BwProbeLiveType policy = BwProbeLiveType.DEFAULT;

    public int minLevel;
    public int maxLevel;
    public LevelKind levelKind = LevelKind.LEVEL_UNKNOWN;

    public int currentLevel;
    public final List<ProbeGearState> states = new ArrayList<>();
}
