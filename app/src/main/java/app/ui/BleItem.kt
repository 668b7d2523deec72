/*
 * Pairs a Bluetooth device with an identifier and rssi; data-class equality compares all three.
 */
package app.ui

import android.bluetooth.BluetoothDevice

data class BleItem(val identifier: String, val device: BluetoothDevice, val rssi: Int)
