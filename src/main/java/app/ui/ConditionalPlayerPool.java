/*
 * Pool whose accepts check uses the config's allowsReuse flag instead of the pool's own type.
 */
package app.ui;

public final class ConditionalPlayerPool extends PlayerPool3 {

    @Override
    public final boolean accepts(PlayerConfig2 VideoPlayerConfig) {
        return VideoPlayerConfig.allowsReuse();
    }
}
