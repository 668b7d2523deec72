/*
 * Pool state for hammer sprites: active and idle lists, a size cap that starts at 10, and a start
 * time.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class MatchCardSlotHolder {
     public long maxSize = 10L;
     public final List<HammerAnimatedSprite> activeCards = new ArrayList<>();
     public final List<HammerAnimatedSprite> idleCards = new ArrayList<>();
     public long startTime;
}
