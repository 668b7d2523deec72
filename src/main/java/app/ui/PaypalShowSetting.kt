/*
 * Maps the key sub-paypal-show to a stored boolean as text: reads give 1 or 0, and writes store
 * true only for exactly 1.
 */
package app.ui

class PaypalShowSetting : JsonStringStore {
    override fun getValue(): String {
        return SettingsHolder4.paypalShow.get().let {
            if (isTrue(it)) {
                "1"
            } else {
                "0"
            }
        }
    }

    override fun setValue(value: String) {
        SettingsHolder4.paypalShow.set(value == "1")
    }

    override fun contains(key: String): Boolean {
        return key == "sub-paypal-show"
    }
}
