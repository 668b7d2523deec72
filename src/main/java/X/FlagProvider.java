package X;

@StrategyMarker
public interface FlagProvider {
   @StrategyMarker
   Boolean getFlag();
}
