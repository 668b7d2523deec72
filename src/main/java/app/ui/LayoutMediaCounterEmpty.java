package app.ui;

public final class LayoutMediaCounterEmpty<T, R> implements ResultMapper4 {
   public static final LayoutMediaCounterEmpty INSTANCE = new LayoutMediaCounterEmpty<>();

   @Override
   public final Object apply(Object o) {
      Integer zero = 0;
      return new ValueTriple<>(zero, zero, zero);
   }
}
