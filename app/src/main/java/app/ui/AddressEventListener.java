/*
 * Declares the three callbacks an address page can receive. AddressEventListenerAdapter implements
 * all three as no-ops, so a listener overrides only the callbacks it handles.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;

/**
 * 地址页面事件监听接口
 *
 * 方法说明：
 *  - onAddressSubmit：仅地址数据回调
 *  - onAddressConfirm：地址 + 2个字符串 + 整数 的回调
 *  - onAddressLocated：基础地址回调
 */
public interface AddressEventListener {

    void onAddressSubmit(Address address);

    void onAddressConfirm(Address address, String arg1, Integer arg2, String arg3, int arg4);

    void onAddressLocated(Address address);
}
