package Y
