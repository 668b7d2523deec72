/*
 * Lets one MessageQueue.IdleHandler class log a shipping_info event of type 6 when its message
 * queue goes idle, for either of two address-list view models chosen by kind. Both branches hand
 * the view model's viewModelScope to the logger and return false, so the queue drops the handler
 * after one run.
 */
package app.ui;

import android.os.MessageQueue;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListViewModel;

public class IdleHandlerDispatcher implements MessageQueue.IdleHandler {

    /**
     * 0 expects an AddressListAssemViewModel and 1 an AddressListViewModel; any other value logs
     * nothing and returns false.
     */
    public final int kind;

    public Object viewModel;

    public IdleHandlerDispatcher(Object viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public static final boolean queueIdleAddressList(IdleHandlerDispatcher dispatcher) {
        EventLogger2 eventLogger2 = EventLogger2.instance;
        Integer type = (Integer) 6;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope((AddressListAssemViewModel) dispatcher.viewModel);
        eventLogger2.getClass();
        EventLogger2.logEvent(type, "shipping_info", viewModelScope);
        // Returning false removes this handler from the queue, so each registration logs at most
        // once.
        return false;
    }

    public static final boolean queueIdleUsAddressList(IdleHandlerDispatcher dispatcher) {
        EventLogger2 eventLogger2 = EventLogger2.instance;
        Integer type = (Integer) 6;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope((AddressListViewModel) dispatcher.viewModel);
        eventLogger2.getClass();
        EventLogger2.logEvent(type, "shipping_info", viewModelScope);
        return false;
    }

    @Override
    public final boolean queueIdle() {
        switch (kind) {
            case 0: return queueIdleAddressList(this);
            case 1: return queueIdleUsAddressList(this);
        }
        return false;
    }
}
