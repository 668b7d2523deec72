package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerFragment extends LambdaBase implements Function0 {
        public final CellHost host;

        /**
         * Returns the current owner as a fragment, the same way the other fragment lookups do.
         */
        @Override
        public Object invoke() {
            return FragmentUtil.asFragment(this.host.getCurrentLifeCycleOwner());
        }

        public OwnerFragment(CellHost host) {
            super(0);
            this.host = host;
        }
}
